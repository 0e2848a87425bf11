/*
 * Binds a list of UploadImages into a RecyclerView of thumbnails that can be reordered by dragging
 * and removed by swiping. Each row takes its picture from ossPath, then storagePath, then
 * originalPath. A row with no usable path becomes the add slot, which shows the add icon and label
 * and hides the delete button. Taps go through the optional UploadImgItemOnclick: the image
 * reports addImg only on an add slot, and the delete button reports the holder's live position.
 * onItemMove and onItemDismiss edit mList in place and notify the adapter, while the holder's
 * onItemSelected and onItemClear vibrate and rescale the row being handled.
 */
package com.travel.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.travel.model.UploadImages;
import com.dranevo.env.R;
import com.dranevo.env.helper.onMoveAndSwipedListener;
import com.dranevo.env.helper.onStateChangedListener;
import com.dranevo.env.utils.DensityUtil;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.Collections;
import java.util.List;

public class UploadDragImagesAdapter extends RecyclerView.Adapter<UploadDragImagesAdapter.ItemViewHolder> implements onMoveAndSwipedListener {

    private Context mContext;

    /**
     * Public and assigned by reference, so the caller's list and the adapter's reorderings are the
     * same object; any outside change still needs a notify call to appear.
     */
    public List<UploadImages> mList;

    private UploadImgItemOnclick uploadImgItemOnclick;
    /**
     * Read once in the constructor; every bind derives the row height from it.
     */
    private int mScreenWidth;

    public interface UploadImgItemOnclick {
        public void addImg(int position);

        public void delImg(int position);
    }

    public UploadDragImagesAdapter(Context context, List<UploadImages> mlist) {
        this.mContext = context;
        this.mList = mlist;
        mScreenWidth=DisplayUtils.getScreenWidth(context);
    }

    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upload_drag_images, null);
        return new ItemViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Only ossPath goes through getWebImgutl; storagePath and originalPath are used unchanged,
        // and originalPath may itself be null or empty.
        String url ;
        if(mList.get(position).ossPath != null && !"".equals(mList.get(position).ossPath)){
            url = WebImageUtil.getWebImgutl(mList.get(position).ossPath, 6);
        }else if(mList.get(position).storagePath != null && !"".equals(mList.get(position).storagePath)){
            url = mList.get(position).storagePath;
        }else{
            url = mList.get(position).originalPath;
        }
        // Final copy so the click listener below sees the URL chosen at bind time.
        final String tempUrl=url;
        if (url != null && !"".equals(url)) {
            // drag is reset on every bind because holders are recycled; -1 marks the add slot and
            // 0 a filled one.
            holder.drag=0;
            holder.imgDel.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(url).error(R.drawable.zwt1_1).centerCrop().into(holder.imageIv);
        } else {
            holder.drag=-1;
            holder.imgDel.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.qingyou_releaseplan_add).into(holder.imageIv);
        }
        // The add label follows the drag value just set, so it shows only on the add slot.
        holder.itemView.findViewById(R.id.image_add_tv).setVisibility(holder.drag == -1 ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams para = holder.imageIv.getLayoutParams();
        // One third of the screen width less 36dp, scaled by 0.75; e.g. a 1080 px screen where
        // 36dp is 108 px gives (1080 - 108) / 3 * 0.75 = 243 px.
        para.height = (int)((mScreenWidth - DensityUtil.dip2px(mContext, 36)) / 3 *0.75f);
        holder.imageIv.setLayoutParams(para);
        holder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A filled image ignores taps; only an empty slot asks the listener to add, using
                // the position captured at bind time.
                if (uploadImgItemOnclick != null&&(tempUrl == null || "".equals(tempUrl))) {
                    uploadImgItemOnclick.addImg(position);
                }
            }
        });
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position instead of the bound one, so a row moved by
                // dragging since its last bind deletes the matching item; NO_POSITION is skipped.
                int currentPosition = holder.getAdapterPosition();
                if (uploadImgItemOnclick != null && currentPosition != RecyclerView.NO_POSITION) {
                    uploadImgItemOnclick.delImg(currentPosition);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Moves one item and shifts those between, e.g. [A, B, C] moved from 0 to 2 becomes [B, C, A];
     * the move is always reported as accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //交换数据位置
        notifyItemMoved(fromPosition, toPosition);
        // Remove and re-insert so the list shifts the items in between, as notifyItemMoved does.
        mList.add(toPosition, mList.remove(fromPosition));
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // mList shrinks before notifyItemRemoved, so getItemCount already matches the removal when
        // RecyclerView asks for it.
        mList.remove(position);
        notifyItemRemoved(position);

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements onStateChangedListener {

        private ImageView imgDel;
        private ImageView imageIv;
        private Context context;
        /**
         * 0 for a row with an image, -1 for the add slot; written on each bind.
         */
        private int drag=0;

        public ItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            imageIv = (ImageView) itemView.findViewById(R.id.image_iv);
            imgDel = (ImageView) itemView.findViewById(R.id.delete_iv);
        }

        @Override
        public void onItemSelected() {
            // Vibrates for 100 ms when the row is picked up.
            Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibe.vibrate(100);

            AnimatorSet animatorSet = new AnimatorSet();
            // Start and end are both 1.1, so the row is set straight to 110% size and held there
            // for the 1000 ms run instead of growing.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.1f, 1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.1f, 1.1f);
            animatorSet.setDuration(1000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();

        }

        @Override
        public void onItemClear() {
            AnimatorSet animatorSet = new AnimatorSet();
            // Both ends are 1, which returns the row to its normal size.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1f, 1f);
            animatorSet.setDuration(1000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();
        }
    }

    /**
     * A null listener is allowed; both click handlers check for it before calling.
     */
    public void setUploadImgItemOnclick(UploadImgItemOnclick uploadImgItemOnclick) {
        this.uploadImgItemOnclick = uploadImgItemOnclick;
    }
}
