/*
 * Shows notice rows in a RecyclerView. Each row comes from the differ's currentList once it holds
 * items, and from the constructor list otherwise. getItemCount and onBindViewHolder apply the same
 * emptiness test, so the row count and the bound rows always come from the same source. Each
 * ViewHolder fills the title, the content and a joined date-time line from one NoticeModel.
 */
package com.selnotor.SideBarActivity.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.SideBarActivity.Model.NoticeModel
import com.selnotor.databinding.NoticeLayoutBinding

class NoticeAdapter(
    private val noticeList: List<NoticeModel>
) : ListAdapter<NoticeModel, NoticeAdapter.ViewHolder>(NoticeDiffCallback()) {

    inner class ViewHolder(
        private val binding: NoticeLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NoticeModel) {
            binding.noticeTitle.text = data.title
            binding.noticeContent.text = data.content

            // Combine date and time for display
            val dateTimeText = "${data.notice_date} ${data.notice_time}".trim()
            // trim drops the joining space when one part is blank. For example, date "" and time
            // "10:30" shows "10:30", and two blank parts show an empty line.
            binding.noticeDate.text = dateTimeText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NoticeLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = if (currentList.isNotEmpty()) getItem(position) else noticeList[position]
        holder.bind(item)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<NoticeModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return if (currentList.isNotEmpty()) currentList.size else noticeList.size
    }

    /**
     * Rows are matched by id. A matched row is redrawn only when any field differs, using
     * NoticeModel's data-class equality.
     */
    private class NoticeDiffCallback : DiffUtil.ItemCallback<NoticeModel>() {
        override fun areItemsTheSame(oldItem: NoticeModel, newItem: NoticeModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NoticeModel, newItem: NoticeModel): Boolean {
            return oldItem == newItem
        }
    }
}
