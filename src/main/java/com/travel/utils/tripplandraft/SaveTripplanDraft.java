/*
 * Keeps the user's trip plan drafts as one list, stored as JSON in preferences under a key built
 * from the current account id. Index 0 holds the unformed draft (state -2) and later indices hold
 * formed drafts (state -1), newest at index 1. The constructor loads the list and seeds slot 0
 * when it is empty. Each change made by the add, remove and update methods is followed by
 * rewriting the whole list.
 */
package com.travel.utils.tripplandraft;

import android.content.Context;

import com.dranevo.env.activity.MyApplication;
import com.ralravel.custom.ObjectId;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：保存方案草稿
 * 1: 进入界面方法extractionListDraft提取，关闭界面 updateDraftList存储，修改页面提交成功两个步骤
 * 2：查询所有已经生成方案的草稿 queryFormPlanList
 */
public class SaveTripplanDraft {

    private Context context;
    public List<TripPlan> draftTripPlanList;

    //sharedMap存储Key
    private String spKey = MyApplication.user.account_id + "objTripPlanList";


    public SaveTripplanDraft(Context context) {
        this.context = context;
        //进入就提取草稿列表
        extractionListDraft();
        addUnFormedDraft();
    }

    /**
     * 如果没有未编辑草稿，就添加一个到列表中
     */
    private void addUnFormedDraft() {
        //如果没有未编辑草稿，就添加一个到列表中
        if ((draftTripPlanList).size() == 0) {
            // Seeding slot 0 gives addFormedDraftList's insert at index 1 and
            // updateDraftList(null)'s set at index 0 an element to work against.
            draftTripPlanList.add(createUnFormedTripPlan());
            storageDraftList();
        }
    }

    /**
     * 初始化一个未制订的草稿
     *
     * @return
     */
    private TripPlan createUnFormedTripPlan() {
        TripPlan tripPlan = new TripPlan();
        String genPlanId = new ObjectId().toString();//这里生成planID作为这个草稿的id
        tripPlan.setState(-2);
        tripPlan.setId(genPlanId);
        return tripPlan;
    }

    /**
     * 历史草稿时候把当前草稿加入列表
     *
     * @param tripPlan
     */
    public void addFormedDraftList(TripPlan tripPlan) {
        tripPlan.setState(-1);
        // Example: [U, A] plus B gives [U, B, A]; the passed plan's own state is changed to -1.
        draftTripPlanList.add(1, tripPlan);
        storageDraftList();
    }

    /**
     * 待上传列表成功移除
     *
     * @param id
     */
    public void removeFormedDraftList(String id) {
        for (int i = 0; i < draftTripPlanList.size(); i++) {
            if (id.equals(draftTripPlanList.get(i).getId())) {
                draftTripPlanList.remove(i);
                break;
            }
        }
        // Written even when no entry matched the id.
        storageDraftList();
    }

    /**
     * 修改页面关闭的时候，和提交成功的时候，更新待上传列表
     *
     * @param tripPlan @ids 需要更新的对象
     */
    public void updateDraftList(TripPlan tripPlan) {
        // A plan whose id matches no entry leaves the list unchanged, though it is still written;
        // null replaces slot 0 with a new unformed draft carrying a fresh ObjectId.
        if (tripPlan != null) {
            for (int i = 0; i < draftTripPlanList.size(); i++) {

                //id相同的进行更新
                if (tripPlan.getId().equals(draftTripPlanList.get(i).getId())) {
                    //更新这一条
                    draftTripPlanList.set(i, tripPlan);
                    break;
                }
            }
        } else {
            //初始化编辑列表
            draftTripPlanList.set(0, createUnFormedTripPlan());
        }
        storageDraftList();
    }

    /**
     * 1，查询已经生成方案的草稿退一遍
     *
     * @return
     */
    public List<TripPlan> queryFormPlanList() {
        int size = draftTripPlanList.size();
        // The subList is a view backed by the draft list, so later structural changes to the list
        // invalidate it; null when at most slot 0 exists.
        return draftTripPlanList.size() > 1 ? draftTripPlanList.subList(1, size) : null;
    }

    /**
     * 描述：存储
     */
    private void storageDraftList() {
        String strTripPlan = PreferenceUtils.toJson(draftTripPlanList);
        PreferenceUtils.setPrefString(context, spKey, strTripPlan);
    }

    /**
     * 进入界面提取相关草稿列表
     */
    public void extractionListDraft() {
        String strTripPlan = PreferenceUtils.getPrefString(context, spKey, "");
        // An empty or null result leaves an empty list, which the constructor then seeds.
        draftTripPlanList = PreferenceUtils.toListObject(strTripPlan);
        if (draftTripPlanList == null) {
            draftTripPlanList = new ArrayList<>();//初始化一个
        }
    }

}
