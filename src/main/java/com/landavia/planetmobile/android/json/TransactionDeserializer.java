/*
 * Rebuilds a TransactionResult from JSON by reading each field by key into
 * TransactionResultBuilder. The nested merchantDetails object goes through parseAddress into its
 * own builder, which is built and set on the result. Amount, currency, both enums and both
 * references are required, while the dates and the four text lines may be JSON null.
 */
package com.landavia.planetmobile.android.json;

import app.payment.model.AuthMode;
import app.payment.model.MerchantDetails;
import app.payment.model.TransactionResult;
import app.payment.model.TransactionType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * gson JsonDeserializer for {@link TransactionResult} class.
 */
public class TransactionDeserializer implements JsonDeserializer<TransactionResult> {

	/**
	 * Parses MerchantDetails from JsonObject and returns MerchantDetailsBuilder.
	 * 
	 * @param object
	 *            The JsonObject node containing MerchantDetails properties.
	 * @return MerchantDetailsBuilder
	 */
	private MerchantDetails.MerchantDetailsBuilder parseAddress(JsonObject object) {

		final MerchantDetails.MerchantDetailsBuilder merchantDetailsBuilder = new MerchantDetails.MerchantDetailsBuilder();

		// name is the only property read without a null check
		merchantDetailsBuilder.name(object.get("name").getAsString());

		// Each optional key must still be present: object.get returns null for a missing key, and
		// calling isJsonNull on that throws NullPointerException. Only an explicit JSON null skips
		// the setter.
		if (!object.get("street").isJsonNull()) {
			merchantDetailsBuilder.street(object.get("street").getAsString());
		}
		if (!object.get("city").isJsonNull()) {
			merchantDetailsBuilder.city(object.get("city").getAsString());
		}
		if (!object.get("country").isJsonNull()) {
			merchantDetailsBuilder.country(object.get("country").getAsString());
		}
		if (!object.get("terminalId").isJsonNull()) {
			merchantDetailsBuilder.terminalId(object.get("terminalId").getAsString());
		}
		if (!object.get("postal").isJsonNull()) {
			merchantDetailsBuilder.postal(object.get("postal").getAsString());
		}

		return merchantDetailsBuilder;
	}

	/**
	 * Parses JsonElement to TransactionResult object.
	 */
	@Override
	public TransactionResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

		final JsonObject jsonObject = json.getAsJsonObject();
		// merchantDetails must be a JSON object; a null or missing value throws here, before any
		// other field is read.
		final JsonObject jsonMerchantDetails = jsonObject.get("merchantDetails").getAsJsonObject();

		// transType and authMode use valueOf, so the JSON text must match a constant name exactly
		// or IllegalArgumentException is thrown. getAsBigDecimal keeps the digits as written, so
		// 12.50 stays 12.50 with scale 2. Both dates are epoch milliseconds, and each nullable
		// field follows the same present-but-null rule as parseAddress.
		return new TransactionResult.TransactionResultBuilder().amount(jsonObject.get("amount").getAsBigDecimal())
						.currency(jsonObject.get("currency").getAsString())
						.transType(TransactionType.valueOf(jsonObject.get("transType").getAsString()))
						.authMode(AuthMode.valueOf(jsonObject.get("authMode").getAsString()))
						.issTxnRef(jsonObject.get("issTxnRef").getAsString()).pspTxnRef(jsonObject.get("pspTxnRef").getAsString())
						.merchantDetails(parseAddress(jsonMerchantDetails).build())
						.transDate(jsonObject.get("transDate").isJsonNull() ? null : new Date(jsonObject.get("transDate").getAsLong()))
						.detailsCreationDate(jsonObject.get("detailsCreationDate").isJsonNull() ? null : new Date(jsonObject.get(
										"detailsCreationDate").getAsLong()))
						.line1(jsonObject.get("line1").isJsonNull() ? null : jsonObject.get("line1").getAsString())
						.line2(jsonObject.get("line2").isJsonNull() ? null : jsonObject.get("line2").getAsString())
						.line3(jsonObject.get("line3").isJsonNull() ? null : jsonObject.get("line3").getAsString())
						.line4(jsonObject.get("line4").isJsonNull() ? null : jsonObject.get("line4").getAsString()).build();
	}
}
