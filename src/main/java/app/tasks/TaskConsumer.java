/*
 * Packs the arguments of one of two callbacks into shared fields so one Consumer class can serve
 * both, and kind picks which callback runs on accept. Kind 0 forwards the stored values and the
 * emitted QrCodeItem to QRCodeRepository.getQRCodeByQRCodeIdItem. Kind 1 turns each emitted
 * ConcertRecord into a QuantityViewModel appended to a view-model list. The first time a venue
 * with a summary appears, it adds a section model ahead of that item.
 */
package app.tasks;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

import app.checkin.QrCodeDetailPagerFragment;
import app.checkin.ResultConsumer;
import app.config.DisplayUtils;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.NamedItem;
import app.database.QrCodeItem;
import app.database.SerializedEvent;
import app.presenter.QuantityViewModel;

public final class TaskConsumer implements Consumer  {

    public TaskConsumer(QRCodeRepository repo, Boolean[] member, boolean callback, List list, Boolean[] set, NamedItem item, List sections) {
        // Kind 0 mapping: second and third carry the two Boolean arrays, extra carries the
        // NamedItem, and list2 carries the sections.
        this.kind = 0;
        this.first = repo;
        this.second = member;
        this.flag = callback;
        this.list1 = list;
        this.third = set;
        this.extra = item;
        this.list2 = sections;
    }

    public TaskConsumer(QrCodeDetailPagerFragment view, List list, Map map, List list2, List viewModels, boolean selectAll, SerializedEvent concert) {
        // Kind 1 reuses the same fields with other types: second is the venue map, third is the
        // view-model list, and extra is the event.
        this.kind = 1;
        this.first = view;
        this.list1 = list;
        this.second = map;
        this.list2 = list2;
        this.third = viewModels;
        this.flag = selectAll;
        this.extra = concert;
    }

    @Override
    public void accept(Object obj) {
        // Any kind other than 0 takes the kind 1 path.
        switch (kind) {
            case 0:
                ((QRCodeRepository) this.first).getQRCodeByQRCodeIdItem((Boolean[]) this.second, this.flag, this.list1, (Boolean[]) this.third, (NamedItem) this.extra, this.list2, (QrCodeItem) obj);
                return;
            default:
                QrCodeDetailPagerFragment view = (QrCodeDetailPagerFragment) this.first;
                List list1 = this.list1;
                Map map = (Map) this.second;
                List list3 = this.list2;
                List viewModels = (List) this.third;
                boolean selectAll = this.flag;
                SerializedEvent concert = (SerializedEvent) this.extra;
                ConcertRecord record = (ConcertRecord) obj;
                int i = QrCodeDetailPagerFragment.DEFAULT_VALUE;
                Objects.requireNonNull(view);
                QuantityViewModel quantityViewModel = new QuantityViewModel();
                // Venue grouping applies only when the record has a venue and the fragment finds a
                // summary for it in list1.
                if (!DisplayUtils.isNullOrEmpty(record.venue) && view.findSummary(list1, record.venue) != null) {
                    // The map records venues that already have a section model, so each venue gets
                    // one section even across many records. Its value is the QR code found by
                    // record name.
                    if (!map.containsKey(record.venue)) {
                        map.put(record.venue, view.findQrCode(list3, record.name));
                        QuantityViewModel sectionViewModel = new QuantityViewModel();
                        GoodsImageInfo summary = view.findSummary(list1, record.venue);
                        sectionViewModel.dirty = true;
                        sectionViewModel.stage = summary;
                        sectionViewModel.notifyChange();
                        viewModels.add(sectionViewModel);
                    }
                    // Records in a venue with a summary are flagged pending; all other records are
                    // added without the flag.
                    quantityViewModel.pending = true;
                    quantityViewModel.notifyChange();
                }
                // selectAll comes from the constructor, so it is the same for every record this
                // consumer receives.
                quantityViewModel.selectItem(view.findQrCode(list3, record.name), record, selectAll);
                // Each item's changes go to a ResultConsumer built from the fragment and 1.
                quantityViewModel.changes.subscribe(new ResultConsumer(view, 1));
                Objects.requireNonNull(concert);
                quantityViewModel.notifyPropertyChanged(132);
                viewModels.add(quantityViewModel);
                return;
        }
    }

    public final Object first;
    public final int kind;
    public final boolean flag;
    public final List list1;
    public final Object second;
    public final Object third;
    public final Serializable extra;
    public final List list2;
}
