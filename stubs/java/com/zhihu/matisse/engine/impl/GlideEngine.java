// Stand-in for the Matisse image picker (com.zhihu.android:matisse), which the registry does not serve.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/** ImageEngine that loads with Glide. */
public class GlideEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).override(resizeX, resizeY).fitCenter().into(imageView);
    }
}
