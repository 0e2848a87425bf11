/*
 * Static helpers for the channel screens: building a Sense post from a category and raw values,
 * building ChannelOption messages, and mapping integer category codes to display titles and
 * drawable resources. The category codes are shared across methods: 1, 2, 11 and 13 get content in
 * fillSense and titles and send icons elsewhere, while 3, 6, 7 and 12 only get titles or icons. No
 * method keeps state between calls.
 */
package com.ralravel.utils;

import com.dranevo.env.R;
import com.ralravel.model.ChannelType;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelDescription;
import com.ralravel.model.protobuf.plain.nano.PhotoDescription;
import com.ralravel.model.protobuf.plain.nano.SoundDescription;
import com.ralravel.model.protobuf.plain.nano.VideoDescription;
import com.ralravel.model.protobuf.response.nano.ChannelOption;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class ChannelUtil {

    /**
     * 按分类构建 Sense 内容
     */
    public static Sense fillSense(int category, String channelId, String value, String b_value,
            String path) {
        Sense sense = new Sense();

        sense.setCategory(category);
        sense.setChannelId(channelId);

        Content content = new Content();
        // value is reused per category: the text for 1, the caption for 2 (with b_value as the
        // photo), and the source for 11 and 13; any other category leaves an empty Content on the
        // Sense, which still carries its category and channel id.
        switch (category) {
            case 1:
                content.setTxt(value);
                break;

            case 2:
                PhotoDescription photoDescription = new PhotoDescription();
                photoDescription.setPhoto(b_value);
                content.setTxt(value);
                content.photo = photoDescription;
                break;

            case 11:
                SoundDescription soundDescription = new SoundDescription();
                soundDescription.setSrc(value);
                content.sound = soundDescription;
                break;

            case 13:
                VideoDescription videoDescription = new VideoDescription();
                videoDescription.setSrc(value);
                content.video = videoDescription;
                break;
        }
        sense.content = content;
        try {
            if (!path.equals("")) {
                FileInputStream input = new FileInputStream(path);
                input.close();
            }
        } catch (Exception e) {

        }
        return sense;
    }

    /**
     * 搜索分类项数据
     */
    public static List<ChannelType> initData() {
        // Returns a new list on each call, in display order: all (category 0), channel (12),
        // attitude (6) and habit (7), each paired with its search icon.
        List<ChannelType> mlist = new ArrayList<ChannelType>();
        ChannelType mCart = new ChannelType();
        mCart.setImgid(R.mipmap.zing_discovery_search_type_all);
        mCart.setCategory(0);
        mCart.setTitle("全部");
        mlist.add(mCart);

        ChannelType mCart1 = new ChannelType();
        mCart1.setImgid(R.mipmap.zing_discovery_search_type_channel);
        mCart1.setCategory(12);
        mCart1.setTitle("频道");
        mlist.add(mCart1);

        ChannelType mCart2 = new ChannelType();
        mCart2.setImgid(R.mipmap.zing_discovery_search_type_vote);
        mCart2.setCategory(6);
        mCart2.setTitle("态度");
        mlist.add(mCart2);

        ChannelType mCart3 = new ChannelType();
        mCart3.setImgid(R.mipmap.zing_discovery_search_type_habit);
        mCart3.setCategory(7);
        mCart3.setTitle("习惯");
        mlist.add(mCart3);


        return mlist;
    }

    /**
     * 分情况 频道简介
     */
    public static ChannelOption fillChannelOption(int category, String channelId,
            String description) {
        // Only category, id and description are set; every other ChannelOption field keeps its
        // default.
        ChannelOption Option = new ChannelOption();
        Option.setCategory(category);
        Option.setId(channelId);
        Option.setDescription(description);
        return Option;
    }

    //	推荐的频道
    public static ChannelOption fillChannelOption_friends(int category, String channelId,
            List<ChannelDescription> description) {
        ChannelOption Option = new ChannelOption();
        Option.setCategory(category);
        Option.setId(channelId);
        // Copies the list into a presized array for refs, so adding or removing list items
        // afterwards doesn't change the option; a null list throws NullPointerException at size().
        ChannelDescription[] items =
                description
                        .toArray(new ChannelDescription[description.size()]);
        Option.refs = items;
        return Option;
    }

    //	频道公告
    public static ChannelOption fillChanneAnnounment(int category, String channelId, String title,
            String herf) {
        ChannelOption Option = new ChannelOption();
        Option.setCategory(category);
        Option.setId(channelId);
        return Option;
    }


    //	根据不同的分类返回标题
    public static String getChnnelTitle(int category) {
        // Unmatched categories, including 0 and 12, return an empty string rather than null.
        String title = "";
        switch (category) {
            case 1:
                title = "文字";
                break;
            case 2:
                title = "图文";
                break;
            case 11:
                title = "音频";
                break;
            case 13:
                title = "视频";
                break;
            case 3:
                title = "音乐";
                break;
            case 6:
                title = "投票";
                break;
            case 7:
                title = "打卡";
                break;
        }
        return title;
    }

    /**
     * 首页频道分类
     */
    public static int getTypeImgResouse(int category) {
        // Defaults to the vote icon, so category 6 and every code other than 12 or 7 get the same
        // image.
        int id = R.mipmap.zing_discovery_home_category_vote;
        switch (category) {
            case 12:
                id = R.mipmap.zing_discovery_home_category_channel;
                break;
            case 6:
                id = R.mipmap.zing_discovery_home_category_vote;
                break;
            case 7:
                id = R.mipmap.zing_discovery_home_category_habit;
                break;
        }
        return id;
    }

    //	新建发播时 的图片
    public static int getPostImgResouse(int category) {
        // The default is the generic text-category icon, while category 1 gets a separate
        // send-text icon, so unknown codes and 1 don't share an image.
        int id = R.mipmap.zing_channel_cate_txt;
        switch (category) {
            case 1:
                id = R.mipmap.zing_channel_sense_send_txt;
                break;
            case 2:
                id = R.mipmap.zing_channel_sense_send_photo;
                break;
            case 11:
                id = R.mipmap.zing_channel_sense_send_voice;
                break;
            case 13:
                id = R.mipmap.zing_channel_cate_radio;
                break;
            case 3:
                id = R.mipmap.zing_channel_cate_music;
                break;
            case 6:
                id = R.mipmap.zing_channel_cate_vote;
                break;
            case 7:
                id = R.mipmap.zing_channel_cate_punch;
                break;
        }
        return id;
    }
}
