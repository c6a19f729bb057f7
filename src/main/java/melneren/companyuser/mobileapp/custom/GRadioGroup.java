/*
 * Makes radio buttons that may sit in different parents act as one exclusive group. Each member
 * gets the same click listener, which unchecks every member and then checks the clicked one;
 * getCheckedRadioButtonId reads the result back.
 */
package melneren.companyuser.mobileapp.custom;

import android.view.View;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class GRadioGroup {

    // Adding listener to  Multiple radiobuttons
    List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Members whose parent is exactly RadioGroup, not a subclass, are cleared through clearCheck,
     * which also unchecks other buttons in that group. All other members are unchecked one by one.
     */
    View.OnClickListener checkListener = new View.OnClickListener() {
        public void onClick(View v) {
            for (RadioButton rb : radioButtons) {
                ViewParent parent = rb.getParent();

                if (parent.getClass().equals(RadioGroup.class)) {
                    RadioGroup radioGroup = (RadioGroup) parent;
                    radioGroup.clearCheck();
                } else {
                    rb.setChecked(false);
                }
            }

            // The test on the class name also accepts any class whose name merely contains
            // RadioButton.
            if (v.getClass().toString().indexOf("RadioButton") >= 0) {
                RadioButton radioButton = (RadioButton) v;
                radioButton.setChecked(true);
            }
        }
    };

    public GRadioGroup(RadioButton... radioButtons) {
        for (RadioButton rb : radioButtons) {
            this.radioButtons.add(rb);
            // Setting the click listener replaces any listener the button already had.
            rb.setOnClickListener(checkListener);
        }
    }

    public GRadioGroup(View view, int... radioButtonIDs) {
        for (int id : radioButtonIDs) {
            RadioButton radioButton = (RadioButton) view.findViewById(id);
            // IDs not found under the view are skipped without error.
            if(radioButton != null) {
                radioButtons.add(radioButton);
                radioButton.setOnClickListener(checkListener);
            }

        }
    }

    /**
     * Returns the ID of the first checked member in insertion order, or -1 when none is checked.
     */
    public int getCheckedRadioButtonId() {
        for (RadioButton radioButton : radioButtons) {
            if (radioButton.isChecked()) {
                return radioButton.getId();
            }
        }

        return -1;
    }
}
