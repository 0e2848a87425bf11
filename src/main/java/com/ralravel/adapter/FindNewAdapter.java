/*
 * Builds the list adapter for Sense items by passing a context and list to MultiItemTypeAdapter,
 * then registering ten item delegates, one per layout kind, each noted beside its registration.
 * This class adds no binding code or state of its own. All delegates are added inside the
 * constructor, so the adapter is fully set up before any caller can use it.
 */
package com.ralravel.adapter;

import android.content.Context;

import com.ralravel.adapter.finditem.FindAudioImgItemDelagate;
import com.ralravel.adapter.finditem.FindAudioImgsIteTxtItemDelagate;
import com.ralravel.adapter.finditem.FindAudioItemDelagate;
import com.ralravel.adapter.finditem.FindChannelTxtItemDelagate;
import com.ralravel.adapter.finditem.FindConsultItemDelagate;
import com.ralravel.adapter.finditem.FindEmptyItemDelagate;
import com.ralravel.adapter.finditem.FindPhotoTxtItemDelagate;
import com.ralravel.adapter.finditem.FindPhotosTxtItemDelagate;
import com.ralravel.adapter.finditem.FindTextItemDelagate;
import com.ralravel.adapter.finditem.FindVideoItemDelagate;
import com.ralravel.adapter.recyclerview.MultiItemTypeAdapter;
import com.ralravel.model.protobuf.composite.nano.Sense;

import java.util.List;

/**
 * 发现首页adapter
 */
public class FindNewAdapter extends MultiItemTypeAdapter<Sense> {


    public FindNewAdapter(Context context, List<Sense> datas) {
        super(context, datas);
        addItemViewDelegate(new FindEmptyItemDelagate());//全部都没有图片
        addItemViewDelegate(new FindTextItemDelagate());//普通文章
        addItemViewDelegate(new FindPhotoTxtItemDelagate());//第一张图片
        addItemViewDelegate(new FindChannelTxtItemDelagate());//频道
        addItemViewDelegate(new FindPhotosTxtItemDelagate());//第一行前两张图片
        addItemViewDelegate(new FindConsultItemDelagate());//咨询
        // Only the three audio delegates receive a reference to this adapter, so they can reach
        // back to it from inside a row. The other seven are built with no arguments.
        addItemViewDelegate(new FindAudioItemDelagate(this));//纯语音
        addItemViewDelegate(new FindAudioImgItemDelagate(this));//第一张图片
        addItemViewDelegate(new FindAudioImgsIteTxtItemDelagate(this));//第一行前两张图片
        addItemViewDelegate(new FindVideoItemDelagate());//视频
    }
}
