// Stand-in for the Matisse image picker (com.zhihu.android:matisse), which the registry does not serve.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads a picked image into a view, at most resizeX by resizeY pixels. */
public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
