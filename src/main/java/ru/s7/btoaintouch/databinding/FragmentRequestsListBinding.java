/*
 * Binds the views of the requests-list layout. inflate inflates the layout and hands the root to
 * bind, which finds the header, the swipe-refresh container and the recycler view by ID and stores
 * them in final fields. The header view is bound in turn through ItemHeaderBinding.bind, so its
 * child views must be present as well. Any view that is absent ends binding with a
 * NullPointerException that names the resource.
 */
package ru.s7.btoaintouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ru.s7.btoaintouch.R;

/** View binding for layout fragment_requests_list, as the view-binding generator writes it. */
public final class FragmentRequestsListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ItemHeaderBinding header;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView requestsList;

  private FragmentRequestsListBinding(FrameLayout rootView, ItemHeaderBinding header, SwipeRefreshLayout refreshLayout, RecyclerView requestsList) {
    this.rootView = rootView;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.requestsList = requestsList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRequestsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRequestsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the root is added afterwards only when attachToParent
    // is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRequestsListBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so when the code breaks out of this
    // labeled block, id still names the first absent view for the message.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ItemHeaderBinding binding_header = ItemHeaderBinding.bind(header);
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.requests_list;
      RecyclerView requestsList = rootView.findViewById(id);
      if (requestsList == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentRequestsListBinding((FrameLayout) rootView, binding_header, refreshLayout, requestsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
