// Stand-in for the youth Banner 1.x library (not served here): the app's loader shows one image path in a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
