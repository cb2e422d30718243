/*
 * Holds a list of Int counts and shows each one as an item_requests_title row through the
 * requests_list_total format string.
 */
package requests.list.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.s7.btoaintouch.R

/**
 * Header above the request list showing the total number of requests.
 */
class RequestsTitleAdapter : ListAdapter<Int, RequestsTitleAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_requests_title, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleText: TextView = view.findViewById<TextView>(R.id.tv_title)!!

        fun bind(count: Int) {
            // count is the format argument of requests_list_total, so a list of [12] gives one row
            // formatted with 12.
            titleText.text = itemView.context.getString(R.string.requests_list_total, count)
        }
    }

    // There is only ever one header, so it is always the same item.
    private object DiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = true

        /**
         * Because identity is always true, a new count rebinds the existing row instead of
         * removing and inserting one; a change from 12 to 15 updates in place.
         */
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
