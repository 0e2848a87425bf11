/*
 * Keeps a sliding window of at most 30 adapter views inside the first child LinearLayout of this
 * horizontal scroller, and tracks a list of picked items. initDatas must run first: it measures
 * one item to get a shared width and fills the window. When the finger lifts, dispatchTouchEvent
 * turns the scroll offset into item counts and shifts the window with loadNextImg or loadPreImg,
 * which swap views at the ends and scroll by one item width so the content stays still. Clicks
 * toggle entries in operationList, and selected() redraws the marks from that list, using
 * positions taken relative to mFristIndex.
 */
package com.ralravel.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ralravel.adapter.HorizontalScrollViewAdapter;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.PointUtil;
import com.ralravel.utils.ZingFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySpeicailHorizontalScrollView extends HorizontalScrollView implements android.view.View.OnClickListener
{
    /**
     * 条目点击时的回调接口
     *
     */

    public static interface OnItemClickListener
    {
        /**
         * Receives the clicked view and the adapter position that mViewPos recorded for it.
         */
        void onClick(View view, int pos);
    }

    private OnItemClickListener mOnClickListener;
    
	// 每屏幕最多显示的个数
	private final int mCountOneScreen=30;
	// 屏幕宽度
	private int mScreenWitdh;
	
	// 当前第一张图片下标
	private int mFristIndex;
	// 当前最后一张图片下标

	private int mCurrentIndex;
	// 数据适配器
	private HorizontalScrollViewAdapter mAdapter;
	// 所有的图片容器
	private LinearLayout mContainer;
	// 子元素的宽和高
	private int mChildWidth;
	private int mChildHeight;
	
	private static final String TAG = "MyHorizontalScrollView";

    /**
     * Upper limit on operationList size, checked only when both the last entry and the tapped item
     * are not video; an empty list accepts one item without checking it.
     */
    public int maxLen = 9;
	public MySpeicailHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        // Stored before anything else, because getCutRect reads the screen size through this
        // context.
        this.context = context;
		mScreenWitdh = DisplayUtils.getScreenWidth(context );
	}

    public void setMaxLen(int maxLen){
        this.maxLen = maxLen;
    }

	
	public void setOnItemClickListener(OnItemClickListener mOnClickListener){
	    this.mOnClickListener = mOnClickListener;
	}
    
    public  void initDatas(HorizontalScrollViewAdapter mAdapter)
    {
		this.mAdapter = mAdapter;
		mContainer = (LinearLayout) getChildAt(0);
        // A 0/0 MeasureSpec is UNSPECIFIED, so the first view reports its natural size. Only that
        // width is used as the step for every scroll conversion, so all items are treated as equal
        // width. An empty gallery has no first view to measure.
        if (mChildWidth == 0 && mChildHeight == 0 && mAdapter.getCount() > 0)
        {
            View view = mAdapter.getView(0, null, mContainer);
            // This measuring view does not last: initFirstScreenChildren clears the container at
            // the next step.
            mContainer.addView(view);
            int w=View.MeasureSpec.makeMeasureSpec(0,0);
            int h=View.MeasureSpec.makeMeasureSpec(0,0);
            view.measure(w, h);
            mChildHeight = view.getMeasuredHeight();
            mChildWidth = view.getMeasuredWidth();
            Log.e(TAG, view.getMeasuredWidth() + "," + view.getMeasuredHeight());
        }
        // Loads min(30, item count) views, e.g. 12 items load 12 and 100 items load 30.
        initFirstScreenChildren(mCountOneScreen>mAdapter.getCount()?mAdapter.getCount():mCountOneScreen);
        
    }

    /**
     * Maps each view now in the container to its adapter position. addItem and removeItem keep it
     * in step with the children, and its size is the window length used in the right-swipe
     * arithmetic.
     */
    private Map<View, Integer> mViewPos = new HashMap<View, Integer>();
    private Context context;
    /**
     * 加载一屏的图片
     */
    public void initFirstScreenChildren(int mCountOneScreen)
    {

     	// Rebuilds the window from position 0; mCurrentIndex ends at count-1, or keeps its old
     	// value when count is 0.
     	mContainer.removeAllViews();
    	mViewPos.clear();
    	mFristIndex = 0;
        for (int i = 0; i < mCountOneScreen; i++)
        {
            addItem(i,true);
            mCurrentIndex = i;
        }
    }
    /**
     * Only entries with a real position are marked, and the ordinal grows only for those, so a -1
     * entry does not use up a number; child index is position minus mFristIndex.
     */
    private void selected(){
    	int index=0;
    	for(int i=0;i<operationList.size();i++){//标识哪些张照片已选中
    		int selected=getOperationIndex(i);
    		if(selected==-1)continue;
    		index++;
    		mAdapter.viewSelected(mContainer, selected-mFristIndex, index);
    	}
    }

    /**
     * Each entry holds strings: selected (adapter position or -1), isInPreviewArea (0 or 1), and
     * imgurl, fileUrl and uploadUrl once they are set.
     */
    public List<HashMap<String,String>> operationList=new ArrayList<HashMap<String, String>>();
    public List<HashMap<String,String>> getOperationList(){
        return operationList;
    }
    public void clearOperationList(){

        for(int i=0;i<operationList.size();i++){
            int selected=getOperationIndex(i);
            if(selected==-1)continue;
            mAdapter.viewCancelSelected(mContainer, selected-mFristIndex);
        }
        operationList.clear();
    }
    public  void removeOperationItem(int position){
        int selected=getOperationIndex(position);
        if(selected!=-1)
            mAdapter.viewCancelSelected(mContainer, selected-mFristIndex);
        // The entry is removed even when its position is -1 and no view was unmarked.
        operationList.remove(position);
    }
    /**
     * 获取已选中图片的位置索引
     * @param index
     * @return
     */
    public int getOperationIndex(int index){
        // Returns -1 for an empty list; otherwise index must be in range and the selected value
        // must parse as an int.
        return operationList.size()==0?-1:Integer.parseInt(operationList.get(index).get("selected").toString());
    }
    /**
     * 标识第index个元素操作图片是否是正在预览图片
     * @param index
     * @return
     */
    public int operationIsInPreviewArea(int index){
        return operationList.size()==0?-1:Integer.parseInt(operationList.get(index).get("isInPreviewArea").toString());
    }

    /**
     * 设置操作列表是否可以进行预览
     * @param index
     */
    public void setOperationInPreviewArea(int index){
        HashMap<String,String> hashMap=operationList.get(index);
        hashMap.put("isInPreviewArea","1");
        operationList.set(index,hashMap);
    }
    public void setPreviewAreaFileUrl(int position,String fileUrl,String uploadUrl){
        HashMap<String,String> hashMap=operationList.get(position);
        hashMap.put("fileUrl",fileUrl);
        hashMap.put("uploadUrl",uploadUrl);
        operationList.set(position,hashMap);
    }
	 public PointUtil.Rectangle getCutRect()
	 {
		PointUtil.Point at = new PointUtil.Point();
		at.x=0;
		at.y=0;
	    PointUtil.Rectangle rect=new PointUtil.Rectangle();
	   
	    rect.at=at;

	    rect.width  = DisplayUtils.getScreenWidth(context);
	    rect.height = DisplayUtils.getScreenHeight(context);
	    return rect;
	 }
	public void addOpreationList(int position,int isInPreviewArea,final String url){
		HashMap<String,String> hashMap=new HashMap<String, String>();
		
        hashMap.put("selected",position+"");
        hashMap.put("isInPreviewArea",isInPreviewArea+"");
        
        if(position!=-1){
        	String suffix=".jpg";
        	// GIF sources keep a .gif suffix; every other mime type gets .jpg.
        	if(mAdapter.mlist.get(position).get("mime_type").equals("image/gif"))suffix=".gif";
        	
        	PointF point=BitmapUtils.getBitmapPointF(url);
        	// The copy name joins the current time in milliseconds, the PointUtil.clipping result
        	// for the source image size against the full-screen rectangle, and the suffix.
        	final String cutName="photo_"+System.currentTimeMillis()+
    				PointUtil.clipping(getCutRect(), getCutRect(), (int)point.x, (int)point.y, 100)+suffix;
        	final String cutPath=ZingFileUtils.SDPATH+cutName;
        	// imgurl is set only when CopySdcardFile returns 0; otherwise the entry is still
        	// added, without imgurl.
        	if(ZingFileUtils.CopySdcardFile(url, cutName)==0){
    			hashMap.put("imgurl", cutPath);
    			
    		}
        }else{
        	// A -1 entry keeps the given url as is, with no copy made.
        	hashMap.put("imgurl", url);
        }
        operationList.add(hashMap);
        
	}
	@Override
	public void onClick(View v){
		int position=mViewPos.get(v);
		int selecteListIndex=-1;
		boolean isContains=false;
		boolean isClicked=true;
		for(int i=0;i<operationList.size();i++){//判断一下当前选中的列表项在不在现在选中的列表中
			int selected=getOperationIndex(i);
		    if(selected==position){
		    	selecteListIndex=i;
		    	isContains=true;
		    	// A match that is in the preview area is left as it is: not added and not removed.
		    	if(operationIsInPreviewArea(i)==1){
		    		isClicked=false;
		    		break;
		    	}
		    	break;
		    }
		    continue;
		}
		if(isClicked){//该列表项不是正在预览的元素
			if(isContains==false){//该列表项不在列表中
				int preSlected=getOperationIndex(operationList.size()-1);
				// Cases: an empty list accepts anything, even a video; when the last entry is -1,
				// only a non-video is taken; when a video is the last entry nothing more is added;
				// with maxLen 9, a tenth image is refused.
				if(operationList.size()==0||(preSlected==-1&&!mAdapter.mlist.get(position).get("mime_type").equals("video/mp4"))||
					(preSlected!=-1&&!(mAdapter.mlist.get(preSlected).get("mime_type").equals("video/mp4"))&&
							!mAdapter.mlist.get(position).get("mime_type").equals("video/mp4")&&operationList.size()<maxLen)	  ){//列表为空，或者末位元素没有选中且当前不是视频，或者末位和当前都不是视频且未达到上限
					
					addOpreationList(position,0,mAdapter.mlist.get(position).get("_data"));
			    }	
			}else{//该列表项在列表中
				// Adapter position to child index, e.g. position 40 with mFristIndex 15 is child
				// 25.
				mAdapter.viewCancelSelected(mContainer, position-mFristIndex);
				operationList.remove(selecteListIndex);
			}	
		}
		// Marks are reapplied after every click, whichever branch ran, and the listener below is
		// called even when nothing changed.
		selected();
		if(mOnClickListener!=null){
			mOnClickListener.onClick(v, mViewPos.get(v));	
		}
	}
	private float downX;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		// Window shifting runs only when there are more items than the 30-view window. It divides
		// by mChildWidth, so initDatas must already have measured a non-empty adapter.
		if(mCountOneScreen<mAdapter.getCount()){
			
			if(ev.getAction()==MotionEvent.ACTION_DOWN){
				downX=ev.getX();
			}else if(ev.getAction()==MotionEvent.ACTION_UP){
				int scrollX = getScrollX();
				float upX=ev.getX();
				if(upX<downX){//手指向左移动
					// Whole items scrolled off the left: scrollX 350 with width 100 moves the
					// window 3 items forward.
					int moveLeftAreaNums=(scrollX/mChildWidth);
		    		loadNextImg(moveLeftAreaNums);
		    	}else if(upX>downX){//手指向右移动
		    		// Whole items hidden past the right edge: 30 views of width 100, a 1080 screen
		    		// and scrollX 500 give (3000-1580)/100 = 14 items to move back.
		    		int moveRightAreaNums=(mViewPos.size()*mChildWidth-(mScreenWitdh+scrollX))/mChildWidth;
		    		loadPreImg(moveRightAreaNums);
		    		
		    	}
				// A tap (upX equals downX) shifts nothing and skips re-marking; after a shift, the
				// new views from getView need their marks again.
				if(operationList.size()>0&&upX!=downX)
					selected();
			}
			
			
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override  
	  public void fling(int velocityX)  
	  {  
	    velocityX = velocityX / 3; // 速率降为原来的1/3   
	    super.fling(velocityX);  
	  }  
	/**
     * 往左在滑动时，加载下一张图片
     */
	protected void loadNextImg(int loadNextNums)
    {

		//若没有下一张图片，则返回
		if (mCurrentIndex == mAdapter.getCount() - 1)
		{
			return;
		}
		if(loadNextNums==0)return;
		
		
		// 回滚一个子视图宽度并移除第一张图片
		scrollBy(-mChildWidth, 0);
		// Scrolling back one width before removing the first view keeps the visible items in
		// place; the recursion stops early once mCurrentIndex reaches the last position.
		removeItem(0);
		mFristIndex++;

		addItem( ++mCurrentIndex,true);
		// 递归加载剩余的张数
		loadNextImg(loadNextNums-1);
    }

	/**
	 * 向右滑动时，显示上一张图片
	 */
	protected void loadPreImg(int loadPreNums)
	{
		//若没有上一张图片，则返回
		if(mFristIndex==0)return;
		if(loadPreNums==0)return;
		
		// Drops the last child, prepends position mFristIndex-1, then scrolls forward one width so
		// visible items don't move; it stops once mFristIndex reaches 0.
		int oldViewPos=mContainer.getChildCount()-1;
		removeItem(oldViewPos);
		mCurrentIndex--;

		addItem(--mFristIndex, false);
		scrollBy(mChildWidth, 0);
		// 递归加载剩余的张数
		loadPreImg(loadPreNums-1);
	}
	/**
	 * 根据下标移除一个子视图
	 * 
	 */
	private void removeItem(int index)
	{
		// The child must be looked up before it is removed, or its map entry would stay behind.
		mViewPos.remove(mContainer.getChildAt(index));
		mContainer.removeViewAt(index);
	}

	/**
	 * 增加一个指定下标的子视图，flag为true时加在末尾，否则加在最前
	 */
	private void addItem( int index,boolean flag)
	{
		View view = mAdapter.getView(index, null, mContainer);
        // Every window view sends clicks to onClick, which finds its position through mViewPos.
        view.setOnClickListener(this);
        if(flag==true)
        	mContainer.addView(view);
        else mContainer.addView(view, 0);
		mViewPos.put(view, index);
		
	}

	
}
