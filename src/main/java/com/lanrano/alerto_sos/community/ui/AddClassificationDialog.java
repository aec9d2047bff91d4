/*
 * Edits a numbered list of named items in a dialog and returns it to the host activity as one
 * encoded string. getInstance stores the incoming string, in the form "#1*Name#2*Other#", as an
 * argument. onViewCreated parses that string into al_Items, or rebuilds the list from saved state
 * after recreation. Adding an item derives its number from the name through extractLeadingNumber,
 * and refreshList redraws each row with an edit button. OK re-encodes al_Items in the same format
 * and passes it to the activity, which onAttach requires to implement OnAddItem.
 */
package com.lanrano.alerto_sos.community.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddClassificationDialog extends DialogFragment {

    /**
     * The working list that refreshList shows, in insertion order; nothing stops two items from
     * sharing a number.
     */
    ArrayList<Items> al_Items;
    TextView txt_no;
    EditText edit_refer_mobile;
    Button btn_add;
    Button btn_ok;
    LinearLayout defined_items;
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Widens the dialog to full screen width; this is done in onStart because the dialog
            // window exists by then.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
            getDialog().setTitle("Setting");
        }
    }

    /**
     * The scan starts from 0, so an empty list, or one holding only non-positive numbers, gives 0,
     * and the next automatic number is then 1.
     */
    public static int getLargestNo(ArrayList<Items> al_Items) {
        if (al_Items == null || al_Items.isEmpty()) {
            System.out.println("The list is empty or null.");
            return 0;
        }

        int largestNo = 0;
        for (Items item : al_Items) {
            if (item.no > largestNo) {
                largestNo = item.no;
            }
        }
        return largestNo;
    }

    public static AddClassificationDialog getInstance(String items) {
        AddClassificationDialog classificationDialog = new AddClassificationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("items", items);
        classificationDialog.setArguments(bundle);
        return classificationDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_classification, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as two parallel arrays by position, so items added in the dialog survive
        // recreation.
        if (al_Items != null) {
            int[] nos = new int[al_Items.size()];
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < al_Items.size(); i++) {
                nos[i] = al_Items.get(i).no;
                names.add(al_Items.get(i).name);
            }
            outState.putIntArray("item_nos", nos);
            outState.putStringArrayList("item_names", names);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        al_Items = new ArrayList<>();

        // Saved state takes precedence over the arguments, so items added before a rotation are
        // not replaced by the original string.
        int[] savedNos = savedInstanceState != null ? savedInstanceState.getIntArray("item_nos") : null;
        ArrayList<String> savedNames = savedInstanceState != null ? savedInstanceState.getStringArrayList("item_names") : null;
        if(savedNos != null && savedNames != null) {
            // Stops at the shorter of the two arrays if their lengths differ.
            for(int i=0;i<savedNos.length && i<savedNames.size();i++) {
                Items savedItem = new Items();
                savedItem.no = savedNos[i];
                savedItem.name = savedNames.get(i);
                al_Items.add(savedItem);
            }
        } else if(getArguments()!=null) {
            String items = getArguments().getString("items");
            if(!items.isEmpty()){
                // Splitting "#1*Fire#2*Flood#" on '#' gives a leading empty piece, which fails the
                // two-part check and is skipped, followed by "1*Fire" and "2*Flood". split drops
                // trailing empty pieces.
                String[] alitems = items.split("#");

                for(int i=0;i<alitems.length;i++)
                {
                    String[] item = alitems[i].split("\\*");
                    if(item.length == 2) {
                        Items newItem = new Items();
                        newItem.no = Integer.parseInt(item[0]);
                        newItem.name = item[1];
                        al_Items.add(newItem);
                    }
                }
            }
        }
        txt_no = (TextView) view.findViewById(R.id.txt_no);
        edit_refer_mobile = (EditText) view.findViewById(R.id.edit_refer_mobile);
        btn_add = (Button) view.findViewById(R.id.btn_add);
        defined_items = (LinearLayout) view.findViewById(R.id.defined_items);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);

        refreshList();

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edit_refer_mobile.getText().toString().trim();
                if(name.isEmpty())
                    return;
                Items items = new Items();
                // The number comes from the text itself. For example, "3rd floor" gives 3, and
                // "Lobby" with existing numbers 1 and 4 gives 5.
                items.no = extractLeadingNumber(name,al_Items);
                items.name = name;
                al_Items.add(items);
                refreshList();
                edit_refer_mobile.setText("");
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder output = new StringBuilder();
                // The leading and trailing '#' match the format parsed in onViewCreated. '#' and
                // '*' are stripped from names so they cannot break the separators on the next
                // parse.
                output.append("#");

                for(int i=0;i<al_Items.size();i++)
                {
                    output.append(al_Items.get(i).no);
                    output.append("*");
                    output.append(al_Items.get(i).name.replace("#", "").replace("*", ""));
                    output.append("#");
                }

                dismiss();
                mListener.ItemAdded(output.toString());
            }
        });
    }

        /**
         * Extracts a number from item name
         * Handles: digits (also inside ordinals like "1st", "2nd") and words ("First", "Second", ...)
         * Returns the largest existing number + 1 if no number found
         */
        private int extractLeadingNumber(String name, ArrayList<Items> existing) {
            name = name.toLowerCase();

            // Match digits like "1st", "3rd", "10th", etc.
            Matcher digitMatcher = Pattern.compile("\\d+").matcher(name);
            // Takes the first run of digits anywhere in the name, not only at the start. A run too
            // large for an int falls back to the next number after the largest.
            if (digitMatcher.find()) {
                try {
                    return Integer.parseInt(digitMatcher.group());
                } catch (NumberFormatException e) {
                    return getLargestNo(existing) + 1;
                }
            }

            // Match word numbers
            String[] wordNumbers = {
                    "zeroth", "first", "second", "third", "fourth", "fifth",
                    "sixth", "seventh", "eighth", "ninth", "tenth",
                    "eleventh", "twelfth"
            };

            // Words are checked in array order by substring, so the index is the number. "second
            // shift" gives 2, and a name with two such words takes the one earlier in the array,
            // so "third and first" gives 1.
            for (int i = 0; i < wordNumbers.length; i++) {
                if (name.contains(wordNumbers[i])) {
                    return i;
                }
            }

            return getLargestNo(existing) + 1;
        }

    private void refreshList(){
        // Rebuilds every row from scratch, so it can be called after any change to al_Items.
        defined_items.removeAllViews();
        for(int i=0;i<al_Items.size();i++) {

            Items currentItem = al_Items.get(i);
            View child = getLayoutInflater().inflate(R.layout.text_multiline, null);
            TextView txt = (TextView) child.findViewById(R.id.text1);
            Button btn_edit = (Button) child.findViewById(R.id.btn_edit_item);
            txt.setText(currentItem.no + " " +currentItem.name);
            // Each row's listener captures its own currentItem, so editing changes that item in
            // place. Only the name is edited; the number stays the same.
            btn_edit.setOnClickListener(view -> {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Edit Item Name");

                final EditText input = new EditText(getContext());
                input.setText(currentItem.name);
                builder.setView(input);

                builder.setPositiveButton("Save", (dialog, which) -> {
                    // Stored as typed, without trimming; separator characters are removed only
                    // when OK encodes the list.
                    currentItem.name = input.getText().toString();
                    refreshList();
                });

                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

                builder.show();
            });
            defined_items.addView(child);
        }
    }

    private OnAddItem mListener;

    public interface OnAddItem {
        void ItemAdded(String items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity receives the result, so attaching to an activity that does not
            // implement OnAddItem fails at once, not when OK is pressed.
            mListener = (OnAddItem) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }
    }

    /**
     * Non-static inner class holding one row's number and name.
     */
    class Items
    {
        int no;
        String name;
    }
}
