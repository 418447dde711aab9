/*
 * Row holder for a sales venue, filled either field by field or from a ConcertConfig.SalesVenue,
 * whose id, name, localLabel (used as the address) and two flags are copied.
 */
package app.database;

import app.model.ConcertConfig;

public final class SalesVenueData {
  public String salesVenueId;

  public String venueName;
  public String venueAddress;
  public Boolean reservable;
  public Boolean downloadable;

  public SalesVenueData() {
    super();
  }

  public SalesVenueData(ConcertConfig.SalesVenue salesVenue) {
    salesVenueId = salesVenue.getSalesVenueId();
    venueName = salesVenue.getName();
    venueAddress = salesVenue.localLabel;
    reservable = salesVenue.isDefaultNotification();
    downloadable = salesVenue.isGoodsImagesDownloadable();
  }
}
