/*
 * Shows a single non-cyclic wheel of five amounts, 100 to 500, and toasts the selected index when
 * the user's scroll finishes. The scroll listener sets a flag while a scroll is under way. The
 * change listener reports only when that flag is clear, so a drag gives one toast at its end
 * rather than one for each item passed.
 */
package antistatic.spinnerwheel.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AnticipateOvershootInterpolator;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.OnWheelScrollListener;
import antistatic.spinnerwheel.adapters.NumericArrayWheelAdapter;

import com.dranevo.env.R;

import etc.obu.application.GoetcApp;

public class ProgrammaticSwitchingActivity extends Activity {
	/**
	 * True between scroll start and scroll finish; changedListener reads it to hold back a toast
	 * for each step.
	 */
	private boolean wheelScrolled = false;
	OnWheelScrollListener scrolledListener= new OnWheelScrollListener() {
        public void onScrollingStarted(AbstractWheel wheel) {
            wheelScrolled = true;
        }
        public void onScrollingFinished(AbstractWheel wheel) {
            wheelScrolled = false;
            updateStatus();
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set content
		setContentView(R.layout.activity_map_search);

		// init wheel
		initWheel(R.style.FactTypeRadioButton);

		updateStatus();
	}

	/**
	 * Updates selected item status
	 */
	private void updateStatus() {
		// Shows the current index, not the value: with 300 selected, the toast reads "select: 2".
		int value = getWheel(R.style.FactTypeRadioButton).getCurrentItem();
		GoetcApp.showToast("select: " + value);
	}

	/**
	 * Inits single wheel
	 * @param id the wheel widget Id
	 */
	private void initWheel(int id) {
		int[] dataArray = new int[]{100,200,300,400,500};
		AbstractWheel wheel = getWheel(id);
		wheel.setViewAdapter(new NumericArrayWheelAdapter(this, dataArray ));
		wheel.setCurrentItem(0);
		// The visible count equals the array length, so all five items show at once.
		wheel.setVisibleItems(dataArray.length);
		
		wheel.addChangingListener(changedListener);
		wheel.addScrollingListener(scrolledListener);
        wheel.setCyclic(false);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
	}

	/**
	 * Returns wheel by Id
	 * @param id the wheel Id
	 * @return the wheel with passed Id
	 */
	private AbstractWheel getWheel(int id) {
		return (AbstractWheel) findViewById(id);
	}

	/**
	 * Mixes wheel
	 * @param id the wheel Id
	 */
	private void mixWheel(int id) {
		AbstractWheel wheel = getWheel(id);
		// Math.random() * 50 truncates to 0..49, so the offset passed is from -25 to 24.
		wheel.scroll((int) (Math.random() * 50D) - 25, 2000);
	}

	/**
	 * Wheel changed listener
	 */
	private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
			if (!wheelScrolled) {
				updateStatus();
			}
		}
	};
}
