/*
 * Makes RadioButtons registered under Integer ids act as one exclusive group without a RadioGroup
 * container. addRadioButton gives each button a check listener. When a button becomes checked,
 * that listener unchecks the button stored under checkedId, notifies the group listener and
 * records the new id. setChecked checks a button from code, which runs the same listener, and then
 * records the id itself.
 */
package com.dranevo.env.custom;

import android.annotation.SuppressLint;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({ "UseSparseArrays", "UseValueOf" })
public class CustomRadioGroup {
    Map<Integer, RadioButton> group;
    private CustomRadioGroupOnCheckedChangeListener customRadioGroupOnCheckedChangeListener;
    int checkedId;
    public CustomRadioGroup() {
        group = new HashMap<Integer, RadioButton>();
    }
    public void addRadioButton(Integer id,RadioButton mButton) {
        group.put(id, mButton);
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SuppressLint("UseValueOf")


            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Exclusivity depends on the group listener: until
                // setCustomRadioGroupOnCheckedChangeListener is called, checking a button leaves
                // the previous one checked.
                if (isChecked&&customRadioGroupOnCheckedChangeListener!=null) {
                    // checkedId is taken from buttonView.getId(), so this lookup finds the
                    // previous button only when the ids given to addRadioButton match the buttons'
                    // view ids.
                    RadioButton previous = group.get(new Integer(checkedId));
                    if (previous != null) {
                        // Unchecking fires that button's own listener with isChecked false, and
                        // the guard above ignores that call.
                        previous.setChecked(false);
                    }
                    customRadioGroupOnCheckedChangeListener.
                            OnCheckedChange(buttonView.getId(), isChecked);
                    checkedId=buttonView.getId();
                }
            }
        };
        mButton.setOnCheckedChangeListener(onCheckedChangeListener);

    }
    public void setChecked(int id){
        // Throws NullPointerException if no button was added under this id.
        group.get(new Integer(id)).setChecked(true);
        checkedId=id;

    }
    public interface CustomRadioGroupOnCheckedChangeListener{
            public void OnCheckedChange(Integer value,boolean isChecked);
    }
    public CustomRadioGroupOnCheckedChangeListener getCustomRadioGroupOnCheckedChangeListener() {
        return customRadioGroupOnCheckedChangeListener;
    }
    public void setCustomRadioGroupOnCheckedChangeListener(
            CustomRadioGroupOnCheckedChangeListener br) {
        this.customRadioGroupOnCheckedChangeListener = br;

    }
}
