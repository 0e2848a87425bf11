/*
 * Supplies a spinner wheel with int values shown as decimal text. It keeps its own copy of the
 * array, so later changes to the caller's array do not reach the wheel, and replacing the array
 * fires an invalidation so the wheel redraws.
 */
package antistatic.spinnerwheel.adapters;

import android.content.Context;

import com.dranevo.env.R;

public class NumericArrayWheelAdapter extends AbstractWheelTextAdapter {

    // Values
    private int[] dataArray;

    public NumericArrayWheelAdapter(Context context, int[] dataArray) {
        super(context, R.layout.activity_cardinfo, 0);
        setItemTextResource(R.style.Base_Widget_AppCompat_DropDownItem_Spinner);
        this.dataArray = dataArray.clone();
    }

    // The stored values are replaced by a copy of the new array, then the listeners are notified
    public void setDataArray(int[] dataArray){
    	this.dataArray = dataArray.clone();
    	notifyDataInvalidatedEvent();
    }
    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes, such as -1 or 5 for a five-item array, give an empty string
        // instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            int value = dataArray[index];
            return Integer.toString(value);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return dataArray.length;
    }

}
