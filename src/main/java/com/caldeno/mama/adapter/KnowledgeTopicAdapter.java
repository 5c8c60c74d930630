/*
 * Feeds a list view with two fixed text labels, inflating each row once and recycling it through a
 * holder stored as the view's tag. The number of rows follows the size of the list given to
 * setItems, while the text depends only on position: position 0 shows 话题 and position 1 shows 知识堂,
 * whatever the strings in the list say.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTopicAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    private LayoutInflater inflater;
    private Handler handler;

    public KnowledgeTopicAdapter(Handler handler, final Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList<>();
    }

    /**
     * A null list is ignored and the previous one kept; the caller must call notifyDataSetChanged
     * afterwards for the view to refresh.
     */
    public void setItems(List<String> items) {
        if (items != null)
            this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicLabelHolder topicLabelHolder;
        if (convertView == null) {
            topicLabelHolder = new TopicLabelHolder();
            // With a null root the layout attributes of the row's root element are dropped, so the
            // list's default params size the row.
            convertView = inflater.inflate(R.layout.mycollection_item, null);
            topicLabelHolder.labelText = (TextView) convertView
                    .findViewById(R.id.tv_lable);
            convertView.setTag(topicLabelHolder);
        } else {
            topicLabelHolder = (TopicLabelHolder) convertView.getTag();
        }
        // Positions above 1 get no text here and keep what the layout or a recycled row already
        // showed.
        if (position == 1) {
            topicLabelHolder.labelText.setText("知识堂");
        }
        if (position == 0) {
            topicLabelHolder.labelText.setText("话题");
        }
        return convertView;
    }

    class TopicLabelHolder {
        TextView labelText;
    }
}
