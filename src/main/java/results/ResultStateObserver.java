/*
 * One observer class serves three result values, chosen by index: 0 sets the text, 1 sets the
 * content description, and any other index enables or disables the text view. Each change looks
 * the view up again, so the fragment must have a view when values arrive.
 */
package results;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.result.ResultFragment;

/**
 * Shows, by index, the result's text, its exact value to accessibility services, or its loading.
 */
public final class ResultStateObserver implements Observer<Object> {
    public final ResultFragment fragment;
    public final int index;

    public ResultStateObserver(ResultFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        TextView text = fragment.requireView().findViewById(R.id.resultValueText);
        switch (index) {
            case 0:
                // A value that is not a String throws ClassCastException here.
                text.setText((String) value);
                break;
            case 1:
                // Concatenation turns any value into text, so 12.5 gives "12.5 %".
                text.setContentDescription(value + " %");
                break;
            default:
                // True disables the text; a null value throws on unboxing.
                text.setEnabled(!(Boolean) value);
        }
    }
}
