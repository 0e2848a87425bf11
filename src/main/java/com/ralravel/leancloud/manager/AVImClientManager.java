/*
 * Builds an outgoing chat message. It fills a TalkMessage according to messageType, stamps it with
 * the signed-in user's details and the send time in seconds, serializes it with protobuf nano and
 * stores the Base64 text as the message content.
 */
package com.ralravel.leancloud.manager;

import android.util.Base64;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.dranevo.env.activity.MyApplication;
import com.google.protobuf.nano.MessageNano;
import com.ralravel.model.protobuf.composite.nano.Speech;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;
import com.ralravel.model.protobuf.composite.nano.Video;
import com.ralravel.trip.model.protobuf.composite.nano.DomainObject;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;

/**
 * 聊天消息的组装：消息内容为 TalkMessage 的 protobuf 字节的 Base64(NO_WRAP)
 */
public class AVImClientManager {

    /**
     * @param messageType 0 文字(msg 为文字)，1 图片(msg 为图片地址)，2 语音(msg 为地址，duration 为毫秒)，
     *                    3 视频(msg 为地址，fileicon 为封面，duration 为时长)，4 行程(tripPlan)
     */
    public static AVIMMessage setAVIMMessage(int messageType, String msg, String fileicon, float duration, TripPlan tripPlan) {
        TalkMessage talkMessage = new TalkMessage();
        // A messageType outside 0 to 4 sets no content, yet the message is still built with user
        // and time.
        switch (messageType) {
            case 0:
                talkMessage.setTxt(msg);
                break;
            case 1:
                talkMessage.setImg(msg);
                break;
            case 2:
                talkMessage.speech = new Speech();
                talkMessage.speech.setUrl(msg);
                // Speech duration is truncated to a whole number, so 2999.7 becomes 2999; video
                // keeps the float.
                talkMessage.speech.setDuration((int) duration);
                break;
            case 3:
                talkMessage.video = new Video();
                talkMessage.video.setUrl(msg);
                talkMessage.video.setImg(fileicon);
                talkMessage.video.setDuration(duration);
                break;
            case 4:
                // Needs a non-null tripPlan. Its id goes into the url field, and plate number,
                // distance and start time fill refStr1 to refStr3 as decimal text.
                talkMessage.domain = new DomainObject();
                talkMessage.domain.setStyle("tripplan");
                talkMessage.domain.setUrl(tripPlan.getId());
                talkMessage.domain.setTxt(tripPlan.getTitle());
                talkMessage.domain.setImg(tripPlan.getPhoto());
                talkMessage.domain.setRefStr1(tripPlan.getPlateNo());
                talkMessage.domain.setRefStr2(String.valueOf(tripPlan.getEstimatedDistance()));
                talkMessage.domain.setRefStr3(String.valueOf(tripPlan.getBeginAtPB()));
                break;
        }
        // With no signed-in user, the user fields stay unset; null profile fields are sent as
        // empty strings.
        if (MyApplication.user != null) {
            talkMessage.setUserId(MyApplication.user.account_id == null ? "" : MyApplication.user.account_id);
            talkMessage.setUserNickName(MyApplication.user.nickName == null ? "" : MyApplication.user.nickName);
            talkMessage.setUserAvatar(MyApplication.user.image == null ? "" : MyApplication.user.image);
        }
        // Milliseconds are divided by 1000 and cast to int, so 12345678 ms gives 12345.
        talkMessage.setCreateAt((int) (System.currentTimeMillis() / 1000));
        AVIMMessage message = new AVIMMessage();
        // NO_WRAP keeps the Base64 text on one line; that text is ASCII, so decoding it with the
        // default charset keeps it unchanged.
        message.setContent(new String(Base64.encode(MessageNano.toByteArray(talkMessage), Base64.NO_WRAP)));
        return message;
    }
}
