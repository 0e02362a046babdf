/*
 * Supplies the cells of an emoticon grid from a list of Expression items, recycling cell views
 * through an ExpressionViewHolder kept in each view's tag. getItem returns the Expression itself,
 * which the grid click listeners cast back when a cell is tapped.
 */
package talmero.baobaowd.expression;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;

import java.util.List;

public class ExpressionImageAdapter extends BaseAdapter{
    Context context;
    List<Expression> expressionList;
    LayoutInflater lfInflater;

    public ExpressionImageAdapter(Context context, List<Expression> expressionList) {
        this.context = context;
        this.expressionList = expressionList;
        lfInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return expressionList.size();
    }

    @Override
    public Object getItem(int position) {
        return expressionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; no stable id is kept.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Expression iconRes = expressionList.get(position);
        ExpressionViewHolder viewHolder;
        View view = convertView;
        // A fresh cell is inflated and its two child views are looked up once; a recycled cell
        // reuses the holder stored in its tag.
        if (view == null) {
            view = lfInflater.inflate(R.layout.grid_item_expression, null);
            viewHolder = new ExpressionViewHolder(this);
            viewHolder.icon = (ImageView) view.findViewById(R.id.ivExpression);
            viewHolder.codeText = (TextView) view.findViewById(R.id.tvExpression);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ExpressionViewHolder) view.getTag();
        }
        // A drawable id of -1 has no resource of its own, so the delete selector is drawn for it;
        // every other id is used directly as a resource.
        if(iconRes.getDrableId() == -1){//删除图片
        	viewHolder.icon.setBackgroundResource(R.drawable.delete_selector);
        }else{
        	viewHolder.icon.setBackgroundResource(iconRes.getDrableId());
        }
        viewHolder.codeText.setText(iconRes.getCode());
        return view;
    }

}
