/*
 * Adapter click handler that stores the tapped cell's day string as the popup's selected date.
 */
package app.popup;

import app.vaccine.adapter.SubscribeDateAdapter2;

class DaySelectListener implements SubscribeDateAdapter2.OnDateClickListener {
    final AppointmentCallback owner;

    DaySelectListener(AppointmentCallback appointmentCallback) {
        owner = appointmentCallback;
    }

    @Override
    public void onDateClick(int index) {
        // The index counts the padding cells too, because dayItems holds them at the front.
        owner.owner.selectedDate = owner.owner.dayItems.get(index).day;
    }
}
