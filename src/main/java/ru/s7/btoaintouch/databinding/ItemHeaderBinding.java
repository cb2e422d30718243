/*
 * Binds the views of the header item layout, which FragmentRequestsListBinding also binds through
 * its header view. inflate inflates the layout and passes the root to bind. bind looks up twelve
 * child views by ID in a fixed order, stops at the first one that is absent, and constructs the
 * binding only when all twelve are found. The fields are public and final, so callers read the
 * views directly, and getRoot returns the LinearLayout root.
 */
package ru.s7.btoaintouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import ru.s7.btoaintouch.R;

/** View binding for layout item_header, as the view-binding generator writes it. */
public final class ItemHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Each view field is set once by the private constructor and is never null, because bind throws
   * before constructing when any lookup fails.
   */
  public final ImageView iconImage;
  public final ImageButton imbBookmark;
  public final LinearLayout llDateModule;
  public final SimpleDraweeView sdrv;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView tvArticleCategory;
  public final TextView tvDate;
  public final TextView tvDescription;
  public final TextView tvModule;
  public final TextView tvTitle;
  public final View vDivider;

  private ItemHeaderBinding(LinearLayout rootView, ImageView iconImage, ImageButton imbBookmark, LinearLayout llDateModule, SimpleDraweeView sdrv, TextView subtitleText, TextView titleText, TextView tvArticleCategory, TextView tvDate, TextView tvDescription, TextView tvModule, TextView tvTitle, View vDivider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.imbBookmark = imbBookmark;
    this.llDateModule = llDateModule;
    this.sdrv = sdrv;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tvArticleCategory = tvArticleCategory;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvModule = tvModule;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and is added afterwards only when attachToParent is
   * true; a null parent with true fails at addView.
   */
  public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderBinding bind(View rootView) {
    int id;
    // The lookups run in declaration order. For example, if only tv_date and v_divider are absent,
    // the break happens at tv_date, the message names tv_date, and v_divider is never checked.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.imb_bookmark;
      ImageButton imbBookmark = rootView.findViewById(id);
      if (imbBookmark == null) {
        break missingId;
      }
      id = R.id.ll_date_module;
      LinearLayout llDateModule = rootView.findViewById(id);
      if (llDateModule == null) {
        break missingId;
      }
      id = R.id.sdrv;
      SimpleDraweeView sdrv = rootView.findViewById(id);
      if (sdrv == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_article_category;
      TextView tvArticleCategory = rootView.findViewById(id);
      if (tvArticleCategory == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tv_module;
      TextView tvModule = rootView.findViewById(id);
      if (tvModule == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // vDivider is typed as plain View, so a view of any class with this ID satisfies the lookup.
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }
      return new ItemHeaderBinding((LinearLayout) rootView, iconImage, imbBookmark, llDateModule, sdrv, subtitleText, titleText, tvArticleCategory, tvDate, tvDescription, tvModule, tvTitle, vDivider);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
