/*
 * Public mutable holder of an id, a name and a list position, sent as the popup callback payload;
 * toString prints all three.
 */
package app.event;

/**
 * 性别，年龄，身高
 */
public class SexAndAgeHeightEvent {


    public String id;
    public String name;
    public int position;

    @Override
    public String toString() {
        return "SexAndAgeHeightEvent{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                '}';
    }
}
