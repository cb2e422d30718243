/*
 * Gives typed access to the four required views of activity_login under a LinearLayout root. The
 * inflate overloads build the layout and hand it to bind, which looks up each view and fails with
 * the name of the first missing id.
 */
package ru.s7.btoaintouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import ru.s7.btoaintouch.R;

/** View binding for layout activity_login, as the view-binding generator writes it. */
public final class ActivityLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton backButton;
  public final FrameLayout loadingContainer;
  public final Button skipButton;
  public final WebView webView;

  private ActivityLoginBinding(LinearLayout rootView, ImageButton backButton, FrameLayout loadingContainer, Button skipButton, WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingContainer = loadingContainer;
    this.skipButton = skipButton;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }
      id = R.id.skip_button;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityLoginBinding((LinearLayout) rootView, backButton, loadingContainer, skipButton, webView);
    }
    // getResourceName turns the numeric id into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
