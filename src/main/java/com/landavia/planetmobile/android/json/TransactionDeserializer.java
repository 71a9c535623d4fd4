package com.landavia.planetmobile.android.json;

import app.payment.model.AuthMode;
import app.payment.model.MerchantDetails;
import app.payment.model.TransactionResult;
import app.payment.model.TransactionType;

import c.c.b.j;
import c.c.b.k;
import c.c.b.l;
import c.c.b.o;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * gson JsonDeserializer for {@link TransactionResult} class.
 */
public class TransactionDeserializer implements k<TransactionResult> {

	/**
	 * Parses MerchantDetails from JsonObject and returns MerchantDetailsBuilder.
	 * 
	 * @param object
	 *            The JsonObject node containing MerchantDetails properties.
	 * @return MerchantDetailsBuilder
	 */
	private MerchantDetails.MerchantDetailsBuilder parseAddress(o object) {

		// Each optional merchant field is copied only when its guard on that key is false.
		// Otherwise the builder keeps its own default for that field.
		final MerchantDetails.MerchantDetailsBuilder merchantDetailsBuilder = new MerchantDetails.MerchantDetailsBuilder();

		// name is the only property read without a null check
		merchantDetailsBuilder.name(object.x("name").k());

		if (!object.x("street").p()) {
			merchantDetailsBuilder.street(object.x("street").k());
		}
		if (!object.x("city").p()) {
			merchantDetailsBuilder.city(object.x("city").k());
		}
		if (!object.x("country").p()) {
			merchantDetailsBuilder.country(object.x("country").k());
		}
		if (!object.x("terminalId").p()) {
			merchantDetailsBuilder.terminalId(object.x("terminalId").k());
		}
		if (!object.x("postal").p()) {
			merchantDetailsBuilder.postal(object.x("postal").k());
		}

		return merchantDetailsBuilder;
	}

	/**
	 * Parses JsonElement to TransactionResult object.
	 */
	@Override
	public TransactionResult a(l json, Type typeOfT, j context) {

		// The merchantDetails node is read without a guard and passed straight to parseAddress, so
		// a transaction needs one.
		final o jsonObject = json.f();
		final o jsonMerchantDetails = jsonObject.x("merchantDetails").f();

		// transType and authMode go through Enum.valueOf, so a name that matches no constant
		// throws IllegalArgumentException and the whole parse fails. Both dates are epoch
		// milliseconds, the same form DateAdapter writes. When the guard on a date or a line key
		// is true, that field is set to null.
		return new TransactionResult.TransactionResultBuilder().amount(jsonObject.x("amount").a())
						.currency(jsonObject.x("currency").k())
						.transType(TransactionType.valueOf(jsonObject.x("transType").k()))
						.authMode(AuthMode.valueOf(jsonObject.x("authMode").k()))
						.issTxnRef(jsonObject.x("issTxnRef").k()).pspTxnRef(jsonObject.x("pspTxnRef").k())
						.merchantDetails(parseAddress(jsonMerchantDetails).build())
						.transDate(jsonObject.x("transDate").p() ? null : new Date(jsonObject.x("transDate").i()))
						.detailsCreationDate(jsonObject.x("detailsCreationDate").p() ? null : new Date(jsonObject.x(
										"detailsCreationDate").i()))
						.line1(jsonObject.x("line1").p() ? null : jsonObject.x("line1").k())
						.line2(jsonObject.x("line2").p() ? null : jsonObject.x("line2").k())
						.line3(jsonObject.x("line3").p() ? null : jsonObject.x("line3").k())
						.line4(jsonObject.x("line4").p() ? null : jsonObject.x("line4").k()).build();
	}
}
