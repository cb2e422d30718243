/*
 * Gives typed access to the eight required views of fragment_detail_request, rooted in a
 * LinearLayout. inflate builds the view tree, optionally adds it to a parent, and passes it to
 * bind. bind finds every view by id in a fixed order and either returns a binding that holds all
 * of them or throws, naming the first id it could not find. The fields are public and final and
 * are set once in the private constructor, so callers get a binding only through inflate or bind.
 */
package ru.s7.btoaintouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.s7.btoaintouch.R;

/** View binding for layout fragment_detail_request, as the view-binding generator writes it. */
public final class FragmentDetailRequestBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view that was passed to bind.
   */
  private final LinearLayout rootView;

  public final TextView authorText;
  public final TextView bodyText;
  public final TextView countText;
  public final ScrollView descriptionScroll;
  public final TextView descriptionTitle;
  public final TextView sourceText;
  public final TextView subtitleView;
  public final TextView titleView;

  private FragmentDetailRequestBinding(LinearLayout rootView, TextView authorText, TextView bodyText, TextView countText, ScrollView descriptionScroll, TextView descriptionTitle, TextView sourceText, TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bodyText = bodyText;
    this.countText = countText;
    this.descriptionScroll = descriptionScroll;
    this.descriptionTitle = descriptionTitle;
    this.sourceText = sourceText;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDetailRequestBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentDetailRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while a given parent still supplies
    // layout params; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_detail_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDetailRequestBinding bind(View rootView) {
    int id;
    // Lookups run in order from author_text to title_view; if both count_text and title_view are
    // absent, the error names count_text, because id stops there.
    missingId: {
      id = R.id.author_text;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }
      id = R.id.body_text;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.description_scroll;
      ScrollView descriptionScroll = rootView.findViewById(id);
      if (descriptionScroll == null) {
        break missingId;
      }
      id = R.id.description_title;
      TextView descriptionTitle = rootView.findViewById(id);
      if (descriptionTitle == null) {
        break missingId;
      }
      id = R.id.source_text;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // This is reached only when all eight lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentDetailRequestBinding((LinearLayout) rootView, authorText, bodyText, countText, descriptionScroll, descriptionTitle, sourceText, subtitleView, titleView);
    }
    // At this point id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
