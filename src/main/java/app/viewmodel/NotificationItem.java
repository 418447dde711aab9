/*
 * Carries one setting's key, on/off state, label, summary and sort order, plus two serialized
 * behavior subjects that report enabled and visible changes and replay the latest value to new
 * subscribers. The constructor raises a property-change notification with a numeric id after
 * setting each field, so bound views refresh.
 */
package app.viewmodel;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import app.base.BaseViewModel;

public final class NotificationItem extends BaseViewModel {
    public boolean enabled;
    public Subject<Boolean> enabledChanges = BehaviorSubject.<Boolean>create().toSerialized();
    public String key;
    public String label;
    public int sortOrder = 0;
    public String summary;
    public Subject<Boolean> visibleChanges = BehaviorSubject.<Boolean>create().toSerialized();

    public NotificationItem(String key, boolean enabled, String label, String summary, int sortOrder) {
        this.key = key;
        this.notifyPropertyChanged(135);
        this.enabled = enabled;
        this.notifyPropertyChanged(95);
        this.label = label;
        this.notifyPropertyChanged(29);
        this.summary = summary;
        this.notifyPropertyChanged(65);
        this.sortOrder = sortOrder;
        this.notifyPropertyChanged(40);
    }
}
