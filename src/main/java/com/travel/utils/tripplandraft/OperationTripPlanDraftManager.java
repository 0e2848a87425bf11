/*
 * Routes trip plan editor events (leaving the editor, a failed submit, a successful submit) to the
 * draft store, choosing the store call by the plan's state: -2 is the unformed draft kept in slot
 * 0, -1 a formed draft after it.
 */
package com.travel.utils.tripplandraft;

import android.content.Context;

import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;

/**
 * 描述：Tripplan drafts of the operating
 */
public class OperationTripPlanDraftManager {

    public SaveTripplanDraft saveTripplanDraftUtils;

    public OperationTripPlanDraftManager(Context context) {
        saveTripplanDraftUtils = new SaveTripplanDraft(context);
    }

    /**
     * 描述：back press
     */
    public void directBack(TripPlan tripPlan) {
        if (tripPlan != null && tripPlan.getState() == -2) {
            saveTripplanDraftUtils.updateDraftList(tripPlan);
        }
    }

    /**
     * 描述：submit error
     */
    public void submitError(TripPlan tripPlan) {
        if (tripPlan.getState() == -1) {
            saveTripplanDraftUtils.updateDraftList(tripPlan);
        } else if (tripPlan.getState() == -2) {
            // A failed first submit keeps the plan as a formed draft at index 1 (its state becomes
            // -1), then slot 0 gets a fresh empty draft with a new id.
            saveTripplanDraftUtils.addFormedDraftList(tripPlan);
            saveTripplanDraftUtils.updateDraftList(null);
        }
    }

    /**
     * 描述：submit success
     */
    public void submitSuccess(TripPlan tripPlan) {
        if (tripPlan.getState() == -1) {
            saveTripplanDraftUtils.removeFormedDraftList(tripPlan.getId());
        } else if (tripPlan.getState() == -2) {
            saveTripplanDraftUtils.updateDraftList(null);
        }
    }

}
