/*
 * A paged RecyclerView adapter that inflates item_request rows and binds each ServiceRequest into
 * four text views, tinting the status chip by the request's status. DiffCallback treats rows with
 * the same correlationId as the same item and rebinds them when the requests differ by equals. A
 * row click passes its request to onClickListener, and the date text comes from the TitleProvider.
 */
package requests.list.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.requests.ServiceRequest
import requests.list.presentation.TitleProvider
import ru.s7.btoaintouch.R

/**
 * Rows of the paged request list: number, date, type and status chip.
 */
class RequestsListAdapter(
    private val onClickListener: (ServiceRequest) -> Unit,
    private val headerTextResolver: TitleProvider,
) : PagingDataAdapter<ServiceRequest, RequestsListAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_request, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and such a holder is left
        // unbound.
        getItem(position)?.let(holder::bind)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks any of these ids fail when the holder is created, not
         * when it is bound.
         */
        private val numberText: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        private val dateText: TextView = view.findViewById<TextView>(R.id.tv_date)!!
        private val typeText: TextView = view.findViewById<TextView>(R.id.tv_description)!!
        private val statusText: TextView = view.findViewById<TextView>(R.id.source_text)!!

        fun bind(request: ServiceRequest) {
            val context = itemView.context
            numberText.text = context.getString(R.string.request_number, request.requestId)
            dateText.text = headerTextResolver.getHeaderText(request)
            typeText.setText(request.requestType.titleRes)
            statusText.setText(request.currentStatus.titleRes)
            statusText.setTextColor(ContextCompat.getColor(context, request.currentStatus.textColorRes))
            // Each row tints its own copy of the chip background.
            statusText.background.mutate().setTint(ContextCompat.getColor(context, request.currentStatus.backgroundColorRes))
            // The listener is set on every bind, so a recycled row reports the request it now
            // shows.
            itemView.setOnClickListener { onClickListener(request) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ServiceRequest>() {
        /**
         * The same correlationId means the same row, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: ServiceRequest, newItem: ServiceRequest) =
            oldItem.correlationId == newItem.correlationId

        /**
         * When the requests are not equal, the row is rebound with the new one.
         */
        override fun areContentsTheSame(oldItem: ServiceRequest, newItem: ServiceRequest) = oldItem == newItem
    }
}
