/*
 * Result object that WheelPickerPopup fills with the picked label and its wheel index; toString
 * prints id, name and position.
 */
package app.event2;

public class SexAndAgeHeightEvent {
    public String eventName;
    public int position;
    public String eventId;

    @Override
    public String toString() {
        return "SexAndAgeHeightEvent{" +
                "id='" + eventId + '\'' +
                ", name='" + eventName + '\'' +
                ", position=" + position +
                '}';
    }
}
