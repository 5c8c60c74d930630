/*
 * Renders a row of selectable name cells, each a quarter of the screen width and 50 dp tall,
 * drawing the selected cell's name and bottom bar in #FC7B99 and the others with name #666666 and
 * a #ffffff bar. The host supplies the beans with setFoods and marks the selection through each
 * bean's select flag; the adapter only reads that flag when a row is redrawn, so the host must
 * notify it after changing the flag. Rows are inflated once and then recycled through a holder
 * stored as the view's tag.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.MotherFoodBean;

import java.util.ArrayList;
import java.util.List;

public class MotherFoodAdapter extends BaseAdapter {

    List<MotherFoodBean> foods;
    Context context;
    LayoutInflater inflater;
    Handler handler;

    public MotherFoodAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
        foods = new ArrayList<>();
    }

    /**
     * A null list is ignored and the previous one kept; the caller must call notifyDataSetChanged
     * afterwards for the cells to redraw.
     */
    public void setFoods(List<MotherFoodBean> foods) {
        if (foods != null)
            this.foods = foods;
    }

    @Override
    public int getCount() {
        return foods.size();
    }

    @Override
    public Object getItem(int position) {
        return foods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoodViewHolder foodViewHolder = null;
        if (convertView == null) {
            foodViewHolder = new FoodViewHolder();
            convertView = inflater.inflate(R.layout.top_view_selector, null);
            foodViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.lay);
            foodViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            foodViewHolder.bottomText = (TextView) convertView.findViewById(R.id.tv_bottom);
            convertView.setTag(foodViewHolder);
        } else {
            foodViewHolder = (FoodViewHolder) convertView.getTag();
        }
        MotherFoodBean motherFoodBean = foods.get(position);
        // The layout params are rewritten on every bind, so fresh and recycled rows get the same
        // size; on a 1080-pixel-wide screen each cell is 270 pixels wide.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) foodViewHolder.layout
                .getLayoutParams();
        lp.width = MyApplication.getScreenWidth() / 4;
        // dp2px turns the fixed 50 dp height into pixels for this context.
        lp.height = BaseActivity.dp2px(context, 50.0F);
        foodViewHolder.layout.setLayoutParams(lp);
        // Both branches set the name colour and the bar background, since a recycled row may still
        // carry the other state.
        if (motherFoodBean.isSelect()) {
            foodViewHolder.bottomText.setBackgroundColor(Color
                    .parseColor("#FC7B99"));
            foodViewHolder.nameText.setTextColor(Color.parseColor("#FC7B99"));
        } else {
            foodViewHolder.nameText.setTextColor(Color.parseColor("#666666"));
            foodViewHolder.bottomText.setBackgroundColor(Color
                    .parseColor("#ffffff"));
        }
        foodViewHolder.nameText.setText(motherFoodBean.getName());
        return convertView;
    }

    class FoodViewHolder {
        LinearLayout layout;
        TextView nameText, bottomText;
    }
}
