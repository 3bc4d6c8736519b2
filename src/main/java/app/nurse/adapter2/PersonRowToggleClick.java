/*
 * Row tap handler for PersonCheckAdapter that flips the tapped person's isChoosed flag, applies
 * the main-order rules, rebuilds chosen from every flag, rebinds and then tells the listener.
 */
package app.nurse.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import app.util.Logger;
import dranodor.net.res.nurse.PersonRes;

class PersonRowToggleClick implements View.OnClickListener {
    final app.nurse.adapter2.PersonCheckAdapter owner;
    final int position;

    PersonRowToggleClick(app.nurse.adapter2.PersonCheckAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The person is read at click time by the captured position, and the flip changes that
        // object directly.
        PersonRes.PersonDetails row = owner.items.get(position);
        row.isChoosed = !row.isChoosed;
        owner.items.set(position, row);
        // Choosing the person whose mainOrderFlag is "1" chooses everyone; unchoosing that person
        // leaves the others as they are.
        if (TextUtils.equals("1", row.mainOrderFlag)) {
            if (row.isChoosed) {
                for (PersonRes.PersonDetails item : owner.items) {
                    item.isChoosed = true;
                }
            }
        } else {
            // Unchoosing any other person also unchooses every person flagged "1": with main, A
            // and B all chosen, tapping A leaves only B chosen.
            if (!row.isChoosed) {
                for (PersonRes.PersonDetails item : owner.items) {
                    if (TextUtils.equals("1", item.mainOrderFlag)) {
                        item.isChoosed = false;
                        if (owner.chosen.contains(item)) {
                            owner.chosen.remove(item);
                        }
                    }
                }
            }
        }
        Logger.logWithTag("mTimeList ", new Gson().toJson(owner.items));
        // chosen is cleared and refilled in items order, so its final contents depend only on the
        // flags.
        owner.chosen.clear();
        for (PersonRes.PersonDetails item : owner.items) {
            if (item.isChoosed) {
                owner.chosen.add(item);
            }
        }
        Logger.logWithTag("mChoosedList ", new Gson().toJson(owner.chosen));
        // The rebind comes before the listener call, so the listener already sees updated flags
        // and chosen.
        owner.notifyDataSetChanged();
        if (owner.listener != null) {
            owner.listener.onSelectionChanged(position);
        }
    }
}
