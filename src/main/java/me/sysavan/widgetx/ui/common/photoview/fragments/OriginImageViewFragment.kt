/*
 * Shows one image file in a photo view and can offer a button that deletes it. newInstance stores
 * the path and the delete flag as arguments. onInit reads them, shows the image and keeps the path
 * in a field for the delete click. It finishes the host activity when the path is missing, or
 * after a delete.
 */
package me.sysavan.widgetx.ui.common.photoview.fragments

import app.action.toUriString
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentOriginImageViewBinding
import me.sysavan.widgetx.ui.common.photoview.OriginImageViewActivity
import app.util.setGone
import app.util.setVisible
import java.io.File

class OriginImageViewFragment : BaseFragment<OriginImageViewActivity, FragmentOriginImageViewBinding>() {
    private lateinit var path: String

    override fun onInit(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { hostActivity.finish() }
        // Without a path argument the host is finished and setup returns before the image or
        // delete button is touched.
        var path = getArgument(IMAGE_PATH_KEY) as String? ?: return hostActivity.finish()
        binding.photoView.run {
            setImageURI(Uri.parse(path.toUriString()))
            this@OriginImageViewFragment.path = path
        }
        (getArgument(CAN_DELETE_KEY) as Boolean?)?.let {
            if (it) {
                binding.ibDelete.setVisible()
                binding.ibDelete.setOnClickListener {
                    File(this@OriginImageViewFragment.path).apply {
                        if (exists()) {
                            delete()
                        }
                    }
                    // Runs whether or not the file existed or the delete succeeded.
                    hostActivity.finish()
                }
            } else {
                binding.ibDelete.setGone()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_origin_image_view

    companion object {
        const val IMAGE_PATH_KEY = "extra_image_path"
        const val CAN_DELETE_KEY = "can_delete"

        @JvmStatic
        fun newInstance(path: String, canDelete: Boolean): OriginImageViewFragment {
            return OriginImageViewFragment().apply {
                arguments = bundleOf(IMAGE_PATH_KEY to path, CAN_DELETE_KEY to canDelete)
            }
        }
    }
}
