/*
 * Builds a multi-type list of Sense items by registering ten item delegates with
 * MultiItemTypeAdapter, one per kind of sense row such as text, images, sound, consult, channel
 * text, movie and empty. Every delegate gets the same action listener, header strategy and
 * isFromChannel flag; the three sound-based delegates also receive this adapter, and only the
 * consult delegate receives isShowDetail. The movie delegate is kept in a field so callers can
 * reach it through getMovieItemDelagate.
 */
package com.ralravel.adapter;

import android.content.Context;

import com.ralravel.adapter.recyclerview.MultiItemTypeAdapter;
import com.ralravel.adapter.senseitem.ChannelTxtItemDelagate;
import com.ralravel.adapter.senseitem.ConsultItemDelagate;
import com.ralravel.adapter.senseitem.EmptyItemDelagate;
import com.ralravel.adapter.senseitem.HeaderDisplayStrategy;
import com.ralravel.adapter.senseitem.ImgTxtItemDelagate;
import com.ralravel.adapter.senseitem.ImgsTxtItemDelagate;
import com.ralravel.adapter.senseitem.MovieItemDelagate;
import com.ralravel.adapter.senseitem.PhotoSoundItemDelagate;
import com.ralravel.adapter.senseitem.PhotosSoundTxtItemDelagate;
import com.ralravel.adapter.senseitem.SenseActionListener;
import com.ralravel.adapter.senseitem.SoundItemDelagate;
import com.ralravel.adapter.senseitem.TxtItemDelagate;
import com.ralravel.model.protobuf.composite.nano.Sense;

import java.util.List;

public class ChannelSenseAdapter extends MultiItemTypeAdapter<Sense> {

    private MovieItemDelagate movieItemDelagate;

    /**
     * The data list goes to the superclass first, then the delegates are added one after another
     * in the order below.
     */
    public ChannelSenseAdapter(Context context, HeaderDisplayStrategy headerStrategy,SenseActionListener senseActionListener, List<Sense> datas,boolean isShowDetail,boolean isFromChannel) {
        super(context, datas);
        movieItemDelagate = new MovieItemDelagate(senseActionListener,headerStrategy,isFromChannel);
        addItemViewDelegate(new EmptyItemDelagate(senseActionListener,headerStrategy,isFromChannel));
        addItemViewDelegate(new TxtItemDelagate(senseActionListener,headerStrategy,isFromChannel));
        addItemViewDelegate(new ImgTxtItemDelagate(senseActionListener,headerStrategy,isFromChannel));
        addItemViewDelegate(new ImgsTxtItemDelagate(senseActionListener,headerStrategy,isFromChannel));
        addItemViewDelegate(new ConsultItemDelagate(senseActionListener,headerStrategy,isShowDetail,isFromChannel));
        addItemViewDelegate(new SoundItemDelagate(this,senseActionListener,headerStrategy,isFromChannel));
        addItemViewDelegate(new PhotoSoundItemDelagate(this,senseActionListener,headerStrategy,isFromChannel));
        addItemViewDelegate(new PhotosSoundTxtItemDelagate(this,senseActionListener,headerStrategy,isFromChannel));
        addItemViewDelegate(new ChannelTxtItemDelagate(senseActionListener,headerStrategy,isFromChannel));
        // Registered last, using the same instance held in movieItemDelagate, so the getter
        // returns the delegate that actually draws movie rows.
        addItemViewDelegate(movieItemDelagate);
    }


    public MovieItemDelagate getMovieItemDelagate(){
        return this.movieItemDelagate;
    }

}
