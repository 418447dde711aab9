/*
 * When the token refreshes, starts the ticket check by subscribing to isTicketValid and ignoring
 * its result, then clears the ticket cache; the repository comes from the application's component.
 */
package jp.pritedor.tour.data.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

import app.data3.TicketRepository;

import app.module.AppComponent;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;

public class InstantIDListenerService extends FirebaseInstanceIdService
{
  @Inject
  public TicketRepository userRepository;

  public InstantIDListenerService()
  {
    final AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
    userRepository = component.ticketRepository();
  }

  @Override
  public final void onTokenRefresh()
  {
    userRepository.isTicketValid().subscribe();
    userRepository.clearTicketCache();
  }
}
