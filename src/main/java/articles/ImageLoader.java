/*
 * Abstracts placing an image fetched from a URL into a SimpleDraweeView.
 */
package articles;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ImageLoader {

    void loadImage(SimpleDraweeView simpleDraweeView, String url);

}
