/*
 * Static lookups into a loaded backpack model that find an entry by id across all of its
 * destinations. Each method first gathers candidates from every destination and then scans them in
 * order. It returns the first entry whose id equals the given id, ignoring case. When nothing
 * matches it returns null. The methods share no state, but each expects the model and its
 * destination lists to be non-null.
 */
package com.dorrorix.pieceful_android.lib.common.tools;

import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Country;
import com.dorrorix.pieceful_android.lib.entity.primitive.DestinationPackage;
import com.dorrorix.pieceful_android.lib.entity.primitive.HotelStay;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.entity.primitive.StationTransit;

import java.util.ArrayList;
import java.util.List;

/**
 * 背包包内脉络详细信息的获取点
 */
public class BackPackDetailManager {
	/**
	 * Searches ordinary POI cards first, then hotels, then stations, so on a duplicate id a POI
	 * card beats a hotel or station.
	 */
	public static PoiCard getPoiCardDetail(BackpackFullModel fullModel,
			String id) {

		List<DestinationPackage> allDestDetails = fullModel.getDestinations();
		List<PoiCard> allPoiDetails = new ArrayList<PoiCard>();
		for (DestinationPackage destDetail : allDestDetails) {
			allPoiDetails.addAll(destDetail.getPois());
		}
		for (DestinationPackage destDetail : allDestDetails) {
			for (HotelStay hotelStay : destDetail.getHotels()) {
				// Hotels and stations have no card of their own. They are wrapped in a new PoiCard
				// holding only the Poi, so a match here is a fresh object, not one stored in the
				// model.
				PoiCard pCard = new PoiCard();
				pCard.setPoi(hotelStay.getHotel());
				allPoiDetails.add(pCard);
			}
		}
		for (DestinationPackage destDetail : allDestDetails) {
			for (StationTransit stationTransit : destDetail.getStations()) {
				PoiCard pCard = new PoiCard();
				pCard.setPoi(stationTransit.getStation());
				allPoiDetails.add(pCard);
			}
		}

		PoiCard result = null;
		for (PoiCard poiCard : allPoiDetails) {
			// The id argument must be non-null only in the sense that a null id makes this
			// comparison return false for every entry, giving null. A Poi with a null id would
			// throw instead.
			if (poiCard.getPoi().getId().equalsIgnoreCase(id)) {
				result = poiCard;
				break;
			}
		}
		return result;
	}

	/**
	 * Same search order as getPoiCardDetail, but it returns the bare Poi and builds no wrapper
	 * cards.
	 */
	public static Poi getPoiDetail(BackpackFullModel fullModel, String id) {
		List<DestinationPackage> allDestDetails = fullModel.getDestinations();
		List<Poi> allPoiDetails = new ArrayList<Poi>();

		for (DestinationPackage destDetail : allDestDetails) {
			List<PoiCard> poiCards = destDetail.getPois();
			for (PoiCard poiCard : poiCards) {
				allPoiDetails.add(poiCard.getPoi());
			}
		}
		for (DestinationPackage destDetail : allDestDetails) {
			List<HotelStay> hotelStays = destDetail.getHotels();
			for (HotelStay hotelStay : hotelStays) {
				allPoiDetails.add(hotelStay.getHotel());
			}
		}
		for (DestinationPackage destDetail : allDestDetails) {
			List<StationTransit> stationTransits = destDetail.getStations();
			for (StationTransit stationTransit : stationTransits) {
				allPoiDetails.add(stationTransit.getStation());
			}
		}

		Poi result = null;
		for (Poi poi : allPoiDetails) {
			if (poi.getId().equalsIgnoreCase(id)) {
				result = poi;
				break;
			}
		}
		return result;
	}

	/**
	 * Only the cards list of each destination is searched; POIs, hotels and stations are not.
	 */
	public static Card getCardDetail(BackpackFullModel fullModel, String id) {
		List<DestinationPackage> allDestDetails = fullModel.getDestinations();
		List<Card> allCardDetails = new ArrayList<Card>();

		for (DestinationPackage destDetail : allDestDetails) {
			allCardDetails.addAll(destDetail.getCards());
		}

		Card result = null;
		for (Card card : allCardDetails) {
			if (card.getId().equalsIgnoreCase(id)) {
				result = card;
				break;
			}
		}
		return result;
	}

	/**
	 * Compares against the destination's own id, and returns the whole package that holds its
	 * POIs, hotels, stations and cards.
	 */
	public static DestinationPackage getDestinationDetail(
			BackpackFullModel fullModel, String id) {

		List<DestinationPackage> allDestDetails = fullModel.getDestinations();

		DestinationPackage result = null;
		for (DestinationPackage destPackage : allDestDetails) {
			if (destPackage.getDestination().getId().equalsIgnoreCase(id)) {
				result = destPackage;
				break;
			}
		}

		return result;
	}

	/**
	 * Countries are found only through the POIs listed on cards. A country that appears only on a
	 * hotel or a station is never returned.
	 */
	public static Country getCountryDetail(BackpackFullModel fullModel, String id) {
		List<DestinationPackage> allDestDetails = fullModel.getDestinations();
		List<PoiCard> allPoiDetails = new ArrayList<PoiCard>();
		for (DestinationPackage destDetail : allDestDetails) {
			allPoiDetails.addAll(destDetail.getPois());
		}

		Country result = null;
		for (PoiCard poiCard : allPoiDetails) {
			// Every POI card's Poi must carry a country, or this comparison throws.
			Country country = poiCard.getPoi().getCountry();
			if (country.getId().equalsIgnoreCase(id)) {
				result = country;
				break;
			}
		}
		return result;
	}
}
