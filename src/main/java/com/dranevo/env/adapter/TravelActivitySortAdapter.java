/*
 * Backs a RecyclerView in which a travel activity's content items, photos and text blocks, can be
 * reordered by dragging. Binding shows a photo item as an image loaded from a local file or a web
 * address, and a text item as its text. onItemMove reorders the shared mList in place, and the
 * holder's onStateChangedListener methods vibrate and scale the dragged row.
 */
package com.dranevo.env.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.helper.onMoveAndSwipedListener;
import com.dranevo.env.helper.onStateChangedListener;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.config.ZingCommonConfig;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.utils.WebImageUtil;

import java.io.File;
import java.util.List;

public class TravelActivitySortAdapter extends RecyclerView.Adapter<TravelActivitySortAdapter.ItemViewHolder> implements onMoveAndSwipedListener {
	/**
	 * This is the caller's own list object, so reordering here changes the caller's order.
	 */
	public List<Content> mList;
	private Context mContext;

	public TravelActivitySortAdapter(Context context, List<Content> mList) {
		mContext = context;
		this.mList = mList;
	}

	@Override
	@SuppressLint("InflateParams")
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// No parent is passed, so the layout_ attributes on the row's root are not applied.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travle_adapter_sort_item, null);
		return new ItemViewHolder(view, mContext);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		Content content = mList.get(position);
		holder.itemView.setTag(content);
		// Media type 1 with a photo shows the image, and type 0 shows the text. Other types, or
		// type 1 without a photo, leave both views as they are.
		if(content.getMediaType()==1 && content.photo!=null){
			String path = StringUtil.removeNull(content.photo.getPhoto());
			// The checked path picks the source: a result of 0 loads it as a local File, and 1
			// turns it into a web image URL. Other results load nothing, but the image view is
			// still shown.
			int type = ZingCommonConfig.checkIsLocationPicture(path);
			if(type ==0){
				File f =new File(path);
				VlifeUtil.setDrawable(f, R.mipmap.zwt5_2, holder.sort_iv, mContext);
			}else if(type ==1){
				VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(path,1), R.mipmap.zwt5_2, holder.sort_iv, mContext);
			}
			holder.sort_iv.setVisibility(View.VISIBLE);
			holder.sort_tv.setVisibility(View.GONE);
		}
		if(content.getMediaType()==0){
			holder.sort_tv.setText(StringUtil.removeNull(content.getTxt()));
			holder.sort_iv.setVisibility(View.GONE);
			holder.sort_tv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Remove then insert: moving 3 to 1 in [A, B, C, D] gives [A, D, B, C]. Every move is
		// accepted.
		mList.add(toPosition, mList.remove(fromPosition));
		notifyItemMoved(fromPosition, toPosition);
		return true;
	}

	@Override
	public void onItemDismiss(int position) {
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder implements onStateChangedListener {
		private Context ctx;
		private ImageView sort_iv; // 图标
		private TextView sort_tv; // 文字

		/**
		 * Keeps ctx for onItemSelected, which needs it to reach the vibrator.
		 */
		public ItemViewHolder(View itemView, Context ctx) {
			super(itemView);
			this.ctx = ctx;
			sort_iv = (ImageView) itemView.findViewById(R.id.sort_iv);
			sort_tv = (TextView) itemView.findViewById(R.id.sort_tv);
		}

		/**
		 * Vibrates for 100 ms, which needs the VIBRATE permission, then sets the row to 1.1 scale
		 * on both axes. Both animator values are 1.1, so the row holds that size until
		 * onItemClear.
		 */
		@Override
		public void onItemSelected() {
			// 震动提醒
			Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(100);

			AnimatorSet animatorSet = new AnimatorSet();
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.1f, 1.1f);
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.1f, 1.1f);
			animatorSet.setDuration(1000);
			animatorSet.setInterpolator(new DecelerateInterpolator());
			animatorSet.play(scaleX).with(scaleY);
			animatorSet.start();
		}

		/**
		 * Returns the row to scale 1.0 with the same one-second animation.
		 */
		@Override
		public void onItemClear() {
			AnimatorSet animatorSet = new AnimatorSet();
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.0f, 1.0f);
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.0f, 1.0f);
			animatorSet.setDuration(1000);
			animatorSet.setInterpolator(new DecelerateInterpolator());
			animatorSet.play(scaleX).with(scaleY);
			animatorSet.start();
		}
	}
}
