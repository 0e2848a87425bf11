/*
 * Backs a RecyclerView of home-page menu entries that the user can reorder by dragging and, in
 * edit mode, delete. Binding fills each row's icon and title from a HomePageItem and picks the
 * row's click behaviour from the item's isEdit flag. onItemMove, from onMoveAndSwipedListener,
 * reorders mList in place, and the holder's onStateChangedListener methods vibrate and scale a
 * row. The delete icon removes nothing itself: it posts a VlifeEvent carrying the item on the
 * default EventBus.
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

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.helper.onMoveAndSwipedListener;
import com.dranevo.env.helper.onStateChangedListener;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ItemViewHolder> implements onMoveAndSwipedListener {
	/**
	 * This is the caller's own list object, so the reordering done by onItemMove is seen by the
	 * caller too.
	 */
	public List<HomePageItem> mList;
	private Context mContext;

	public SortAdapter(Context context, List<HomePageItem> mList) {
		mContext = context;
		this.mList = mList;
	}

	@Override
	@SuppressLint("InflateParams")
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// No parent is passed, so the layout_ attributes on the row's root are not applied.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sort_item, null);
		return new ItemViewHolder(view, mContext);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		final HomePageItem hpi = mList.get(position);
		// The tag lets code that holds only the row view get back to its HomePageItem.
		holder.itemView.setTag(hpi);
		// A null or empty imgUrl uses the icon chosen by moduleCd. A Picasso call that throws
		// falls back to the same icon.
		if(StringUtil.removeNull(hpi.imgUrl).equals("")){
			VlifeUtil.setIcon(StringUtil.removeNull(hpi.moduleCd), holder.s_icon_iv);
		}else {
			try {
				Picasso.with(mContext).load(hpi.imgUrl).into(holder.s_icon_iv);
			} catch (Exception e) {
				VlifeUtil.setIcon(StringUtil.removeNull(hpi.moduleCd), holder.s_icon_iv);
			}
		}
		holder.s_label_tv.setText(StringUtil.removeNull(hpi.title));
		if (hpi.isEdit){
			holder.deleteIv.setVisibility(View.VISIBLE);
			holder.deleteIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deleting is refused while 4 or fewer entries remain, so at least 4 are kept.
					// With 5 entries one can go; with 4 the toast shows instead.
					if(mList.size()<=4){
						ToastUtil.showToast(mContext,"最少需要4个菜单!");
					}else {
						// The event names the operation and carries the item. This adapter neither
						// removes the item from mList nor notifies the view.
						VlifeEvent event=new VlifeEvent();
						event.menuOperation="delete";
						event.eHpi=hpi;
						EventBus.getDefault().post(event);
					}
				}
			});
			// An empty listener replaces any navigation listener left from an earlier bind of this
			// recycled holder, so a tap does nothing in edit mode.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}else {
			holder.deleteIv.setVisibility(View.GONE);
			// Outside edit mode, a tap opens the item's module through ModuleManager.homeJump, but
			// only when the item is clickable.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(hpi.clickable){
						ModuleManager.homeJump(hpi,mContext);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Remove then insert shifts the entries in between by one place. Moving 0 to 2 in [A, B,
		// C, D] gives [B, C, A, D]. Both positions must be valid indices or the list throws. Every
		// move is accepted.
		mList.add(toPosition, mList.remove(fromPosition));
		notifyItemMoved(fromPosition, toPosition);
		return true;
	}

	@Override
	public void onItemDismiss(int position) {
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder implements onStateChangedListener {
		private Context ctx;
		private ImageView s_icon_iv; // 专题图标
		private TextView s_label_tv; // 专题名称
		private ImageView deleteIv;//删除

		/**
		 * Leaves ctx null, so a holder made this way cannot run onItemSelected. onCreateViewHolder
		 * uses the two-argument constructor.
		 */
		public ItemViewHolder(View itemView) {
			super(itemView);
			s_icon_iv = (ImageView) itemView.findViewById(R.id.s_icon_iv);
			s_label_tv = (TextView) itemView.findViewById(R.id.s_label_tv);
			deleteIv = (ImageView) itemView.findViewById(R.id.deleteIv);
		}

		public ItemViewHolder(View itemView, Context ctx) {
			super(itemView);
			this.ctx = ctx;
			s_icon_iv = (ImageView) itemView.findViewById(R.id.s_icon_iv);
			s_label_tv = (TextView) itemView.findViewById(R.id.s_label_tv);
			deleteIv = (ImageView) itemView.findViewById(R.id.deleteIv);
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
