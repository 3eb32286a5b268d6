/*
 * Room access to the Image table, mapped to ImageItem, with lookups by md5, origin path and id,
 * and with single and batch writes.
 */
package app.widget.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.ImageItem

@Dao
interface ImageDao {
    /**
     * A list is returned because more than one stored image may share the same md5.
     */
    @Query("select * from Image where md5 = :md5")
    fun getImagesByMd5(md5: String): List<ImageItem>

    @Query("select * from Image")
    fun getAllImages(): List<ImageItem>

    @Query("select * from Image where id = :id")
    fun getImageById(id: Long): ImageItem?

    @Query("select * from Image where originPath = :originPath ")
    fun getImagesByOriginPath(originPath: String): List<ImageItem>

    @Query("select * from Image where id in (:imageIds)")
    fun getImagesByIds(imageIds: List<Long>): List<ImageItem>

    @Insert
    fun insertImage(image: ImageItem): Long

    /**
     * Returns one row id per image, in input order.
     */
    @Insert
    fun insertImages(images: List<ImageItem>): List<Long>

    @Update
    fun updateImage(image: ImageItem)

    @Delete
    fun deleteImage(image: ImageItem)

    @Delete
    fun deleteImages(images: Collection<ImageItem>)
}
