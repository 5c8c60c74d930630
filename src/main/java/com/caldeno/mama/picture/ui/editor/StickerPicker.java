/*
 * Shows a two-pane sticker chooser: a fixed-width column of group tabs on the left and a
 * three-column grid on the right, where each group's header fills a whole row and is followed by
 * that group's stickers. Sticker data comes from a cache, or on first use from a bundled JSON
 * asset, and populate flattens it into the items list for the grid and the groups list for the
 * tabs. Scrolling the grid moves the tab highlight to the header at the top. Tapping a tab scrolls
 * the grid to that header, and tapping a sticker toggles it in the shared selected set and
 * notifies the listener.
 */
package com.caldeno.mama.picture.ui.editor;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.picture.StickerHolder;
import com.caldeno.mama.picture.pojo.Sticker;
import com.caldeno.mama.picture.pojo.StickerGroup;
import com.caldeno.mama.picture.pojo.StickerResult;
import com.caldeno.mama.util.CacheHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StickerPicker extends ViewGroup {
    /**
     * View type codes shared by ListItem, both adapters and the span lookup; a header takes a
     * whole grid row and an item takes one cell.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;

    private RecyclerView gridView;
    private RecyclerView tabView;
    /**
     * Kept as a field because the span lookup, the scroll listener and the tab clicks all query or
     * scroll it.
     */
    private final GridLayoutManager gridLayoutManager;

    /**
     * Pixel sizes set in the constructor: leftWidth is the tab column width and gapWidth is the
     * space between the tab column and the grid.
     */
    private int leftWidth = 0;
    private int gapWidth = 0;
    private int padding = 0;

    private final GroupTabAdapter tabAdapter;
    private StickerGridAdapter gridAdapter;

    /**
     * Flattened grid rows, with each group's header followed by its stickers; an index in this
     * list equals the grid adapter position.
     */
    private ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Stickers currently chosen; membership decides each cell's selected state and whether a tap
     * adds or removes. After setSelectedStickers hands in a set, taps change that same set.
     */
    private Set<Sticker> selected = new HashSet<Sticker>();
    /**
     * One entry per group in tab order; GroupItem.position is the items index just after that
     * group's header.
     */
    private ArrayList<GroupItem> groups = new ArrayList<>();
    private StickerResult result;
    private StickerChoiceListener listener;

    public StickerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.leftWidth = dpToPx(120);
        this.gapWidth = dpToPx(5);

        this.gridView = new RecyclerView(context);
        this.tabView = new RecyclerView(context);

        gridLayoutManager = new GridLayoutManager(context, 3);
        // Headers take all 3 spans so each group starts on a new row, and stickers take one span
        // each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (gridAdapter.getItemViewType(position) == TYPE_HEADER) {
                    return 3;
                }
                return 1;
            }
        });
        gridView.setLayoutManager(gridLayoutManager);

        tabAdapter = new GroupTabAdapter();
        tabView.setLayoutManager(new LinearLayoutManager(context));
        tabView.setAdapter(tabAdapter);

        gridAdapter = new StickerGridAdapter();
        gridView.setAdapter(gridAdapter);

        gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a fully visible header row moves the tab selection; if a sticker cell is
                // first, the tab stays as it was. The result is -1 when nothing is completely
                // visible, hence the check.
                int firstCompletelyVisible = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisible >= 0) {
                    ListItem first = items.get(firstCompletelyVisible);
                    if (first.type == TYPE_HEADER) {
                        tabView.scrollToPosition(first.groupIndex);
                        tabAdapter.selectGroup(first.groupIndex);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        gridView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // Uses the cached result when present; otherwise reads sticker.json from assets line by
        // line, parses it with Gson and caches it under the same key for later.
        result = (StickerResult) CacheHelper.get(getContext()).getAsObject("sticker");

        if (result == null) {
            try {
                InputStream is = getContext().getAssets().open("sticker.json");
                StringBuilder buf = new StringBuilder();
                BufferedReader in =
                        new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String str;
                // readLine strips line breaks, so the lines are joined with no separator; JSON
                // treats newlines only as whitespace, so parsing is unaffected.
                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }
                String content = buf.toString();
                in.close();
                Gson gson = new Gson();
                result = gson.fromJson(content, StickerResult.class);
                CacheHelper.get(getContext()).put("sticker", result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // items and groups are built before the child views are added; registering with EventBus
        // lets StickerHolder events rebind the grid.
        populate(result);
        EventBus.getDefault().register(this);

        addView(gridView);
        addView(tabView);
    }

    /**
     * Null clears the current set; otherwise the given set replaces it by reference, so later taps
     * modify the caller's set. Rebinding the grid refreshes every cell's selected state.
     */
    public void setSelectedStickers(Set<Sticker> stickers) {
        if (stickers == null) {
            selected.clear();
        } else {
            selected = stickers;
        }
        gridAdapter.notifyDataSetChanged();
    }

    public void setOnStickerChoiceListener(StickerChoiceListener listener) {
        this.listener = listener;
    }

    public interface StickerChoiceListener {
        void onStickerSelected(Sticker sticker);
        void onStickerDeselected(Sticker sticker);
    }

    /**
     * Any posted StickerHolder event rebinds the whole grid so each cell rereads its state from
     * selected. Registration starts in the constructor and ends in onDetachedFromWindow.
     */
    @Subscribe
    public void onEventMainThread(StickerHolder holder) {
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One grid row: a header uses groupName and groupIndex, an index into groups, and a sticker
     * row uses sticker.
     */
    class ListItem {
        public String groupName;
        public Sticker sticker;
        public int type;
        public int groupIndex;

        public ListItem(int type, String name, int index) {
            this.type = type;
            this.groupName = name;
            this.groupIndex = index;
        }

        public ListItem(int type, Sticker sticker) {
            this.type = type;
            this.sticker = sticker;
        }
    }

    /**
     * Holds either a header TextView or a sticker cell; only sticker cells get a click listener,
     * so headers do not respond to taps.
     */
    class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType;
        public SimpleDraweeView image;
        public TextView textView;
        public Sticker sticker;

        public StickerViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == TYPE_HEADER) {
                this.textView = (TextView) itemView;
            } else {
                image = (SimpleDraweeView) itemView.findViewById(R.id.imageview);
                itemView.setOnClickListener(this);
            }
        }

        /**
         * Cell state is rebuilt from selected on every bind because a recycled holder still
         * carries the previous sticker's state.
         */
        public void bind(ListItem item) {
            if (this.viewType == TYPE_HEADER) {
                this.textView.setText(item.groupName);
            } else {
                sticker = item.sticker;
                if (selected.contains(sticker)) {
                    image.setSelected(true);
                } else {
                    image.setSelected(false);
                }
                this.image.setImageURI(Uri.parse(item.sticker.getPreview()));
            }
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Toggles membership in selected and sets the tapped view's state directly, so no
            // rebind is needed; the listener is told which way the toggle went.
            if (selected.contains(sticker)) {
                v.setSelected(false);
                selected.remove(sticker);
                if (listener != null)
                    listener.onStickerDeselected(sticker);
            } else {
                v.setSelected(true);
                selected.add(sticker);
                if (listener != null)
                    listener.onStickerSelected(sticker);
            }
        }
    }

    /**
     * Tab entry; position is items.size() taken right after the header is added, which is the
     * index of the group's first sticker.
     */
    class GroupItem {
        public String name;
        public int position;

        public GroupItem(String name, int position) {
            this.name = name;
            this.position = position;
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        private GroupItem group;


        public GroupViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Scrolls to the header with its top 20 px below the grid's top edge. For example, a
            // header at items index 4 has position 5, so the grid scrolls to 4.
            VdsAgent.onClick(this, v);
            // position points at the first sticker of the group; one before it is the group header
            gridLayoutManager.scrollToPositionWithOffset(group.position - 1, 20);
        }

        public void bind(GroupItem groupItem, boolean isSelected) {
            this.group = groupItem;
            if (isSelected) {
                title.setSelected(true);
            } else {
                title.setSelected(false);
            }
            title.setText(groupItem.name);
        }
    }

    /**
     * Adapter for the tab list. selectedPosition marks the highlighted group, and selectedView
     * remembers the title bound at that position so its highlight can be cleared directly when
     * another group is chosen.
     */
    class GroupTabAdapter extends RecyclerView.Adapter {
        private int selectedPosition = 0;
        private TextView selectedView = null;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGroup((GroupViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createGroupViewHolder(parent, viewType);
        }

        public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            view = inflater.inflate(R.layout.editor_item_sticker_group, parent, false);
            return new GroupViewHolder(view);
        }

        public void bindGroup(GroupViewHolder viewHolder, int position) {
            boolean selected = false;
            if (position == selectedPosition) {
                selected = true;
                selectedView = viewHolder.title;
            }

            viewHolder.bind(groups.get(position), selected);
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        /**
         * Clears the old title's highlight at once, then rebinds the new position so bindGroup
         * marks it and records it as selectedView. Repeating the current index does nothing, so
         * frequent scroll callbacks cost little.
         */
        public void selectGroup(int groupIndex) {
            if (this.selectedPosition != groupIndex) {
                this.selectedPosition = groupIndex;
                this.selectedView.setSelected(false);
                notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * Grid adapter over items; each ListItem's type picks the header or the sticker layout.
     */
    class StickerGridAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindSticker((StickerViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createStickerViewHolder(parent, viewType);
        }

        public StickerViewHolder createStickerViewHolder(ViewGroup parent, int viewType) {
            View view;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                view = inflater.inflate(R.layout.editor_item_sticker_div, parent, false);
            } else {
                view  = inflater.inflate(R.layout.editor_sticker_item, parent, false);
            }
            return new StickerViewHolder(view, viewType);
        }

        public void bindSticker(StickerViewHolder holder, int position) {
            ListItem item = items.get(position);
            holder.bind(item);
        }

        @Override
        public int getItemViewType(int position) {
            ListItem item = items.get(position);
            return item.type;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Converts dp to pixels for this screen and truncates the result; for example, 120 dp at
     * density 2.0 gives 240 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The stickers groups come first, then the marks groups, in one continuous list, so tab
     * indices follow the same order. Example: groups of 2 and 3 stickers give items
     * [H0,s,s,H1,s,s,s] with GroupItem positions 1 and 4. Stickers from marks groups are flagged
     * with setIsMark(true).
     */
    private void populate(StickerResult result) {
        for (StickerGroup group : result.getStickers()) {
            items.add(new ListItem(TYPE_HEADER, group.getName(), groups.size()));
            groups.add(new GroupItem(group.getName(), items.size()));
            for (Sticker sticker : group.getItems()) {
                items.add(new ListItem(TYPE_ITEM, sticker));
            }
        }

        for (StickerGroup group : result.getMarks()) {
            items.add(new ListItem(TYPE_HEADER, group.getName(), groups.size()));
            groups.add(new GroupItem(group.getName(), items.size()));
            for (Sticker sticker : group.getItems()) {
                items.add(new ListItem(TYPE_ITEM, sticker));
                sticker.setIsMark(true);
            }
        }

        gridAdapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
    }


    /**
     * The tab column gets exactly leftWidth and the grid gets the rest of the width minus the gap;
     * both receive the parent's height spec unchanged. Example: 720 px wide with leftWidth 240 and
     * gap 10 leaves 470 px for the grid.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, MeasureSpec.getSize(heightMeasureSpec));
        final int tabspec = MeasureSpec.makeMeasureSpec(this.leftWidth, MeasureSpec.EXACTLY);
        tabView.measure(tabspec, heightMeasureSpec);
        final int gridspec = MeasureSpec.makeMeasureSpec(w - leftWidth - gapWidth, MeasureSpec.EXACTLY);

        gridView.measure(gridspec, heightMeasureSpec);
    }

    /**
     * The tabs sit at the left edge, and the grid starts after the gap and runs to the right edge;
     * both use the full measured height.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int height = this.getMeasuredHeight();
        tabView.layout(0, 0, leftWidth, height);
        gridView.layout(leftWidth + gapWidth, 0, this.getMeasuredWidth(), height);
    }
}
