package com.meetme.util.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * InAppBillings is a set of helper methods for working with In App Billing. This
 * allows you to generically set up communication between whichever class holds the Connection
 * to the Play framework and your app.
 */
public final class InAppBillings {

    /**
     * Listener that is fired for the results of purchase queries and of
     * {@link #handleActivityResult(InAppBillingListener, int, Intent)}.
     */
    public interface InAppBillingListener {
        /**
         * User has purchased an item.
         * @param signedData Data that has been signed.
         * @param signature Signature for the data
         */
        void onPurchaseComplete(@Nullable String signedData, @Nullable String signature);

        /**
         * User has cancelled a purchase.
         */
        void onPurchaseCanceled();

        /**
         * There was a failure completing the purchase attempt
         */
        void onPurchaseStoreError();

        /**
         * Returns the bundle object containing past in app purchases.
         * This method will be called repeatedly while the returned bundle provides
         * a continuation token and no matching purchase has been found.
         *
         * @param packageName The app's package name
         * @param continuationToken the continuation token of the previous call.
         *                          For the first call to this method, the value of this will be null.
         * @return Bundle with the purchases, or null on failure
         */
        @Nullable
        Bundle getPreviousInAppPurchases(String packageName, @Nullable String continuationToken);
    }

    /**
     * Starts a bind to the in app billing framework.
     * @param context
     * @param connection
     * @return boolean true if it was able to bind
     */
    public static boolean bindBillingService(@NonNull Context context, @NonNull ServiceConnection connection) {
        // Action and package of the Play billing service.
        final Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bindIntent.setPackage("com.android.vending");

        // Binds only if a service resolves for the intent.
        PackageManager pm = context.getPackageManager();
        // Returns false without binding when no service resolves; the result of bindService is not
        // checked.
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(bindIntent, 0);
        if (resolveInfos == null || resolveInfos.isEmpty()) {
            return false;
        }

        context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        return true;
    }

    /**
     * Requests to {@link InAppBillingListener#getPreviousInAppPurchases(String, String) getPreviousInAppPurchases}
     * for the given sku.
     *
     * @param sku SKU id being requested
     * @param packageName Package name of the caller
     * @param listener A listener callback implementation which provides access to the billing
     *                 communication.
     */
    public static void queryPreviousPurchase(@NonNull String sku, @NonNull String packageName,
                                             @NonNull InAppBillingListener listener) {
        // Null requests the first page of purchases.
        String queryContinuationToken = null;
        do {
            final Bundle ownedItems = listener.getPreviousInAppPurchases(packageName, queryContinuationToken);
            // A null bundle at any page ends the query with a store error.
            if (ownedItems == null) {
                listener.onPurchaseStoreError();
                return;
            }

            // The provided bundle will provide a list of previous purchases.
            queryContinuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            final ArrayList<String> itemList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            final ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            final ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // Pages with missing or mismatched lists are skipped, but paging continues.
            if (isPurchaseDataValid(itemList, purchaseDataList, signatureList)) {
                // Searched from the end, so the match with the highest index is reported, and only
                // that one.
                for (int i = itemList.size() - 1; i >= 0; i--) {
                    if (sku.equals(itemList.get(i))) {
                        listener.onPurchaseComplete(purchaseDataList.get(i), signatureList.get(i));
                        return;
                    }
                }
            }
        } while (!TextUtils.isEmpty(queryContinuationToken));

        // No matching purchase was found.
        listener.onPurchaseStoreError();
    }

    /**
     * Returns the response code from the intent's extras, or 0 when there is none.
     *
     * @param data Data that contains the response code
     * @return int
     */
    public static int getResponseCode(@NonNull Intent data) {
        Bundle extras = data.getExtras();
        if (extras == null) {
            // A missing code reads as 0, which handleActivityResult treats as success.
            return 0;
        }
        return getResponseCodeFromBundle(extras);
    }

    /**
     * Returns the response code from the bundle, or 0 when there is none. The code may be
     * stored as an Integer or as a Long.
     *
     * @param bundle Bundle that contains the response code
     * @return int
     */
    public static int getResponseCodeFromBundle(@NonNull Bundle bundle) {
        Object responseCode = bundle.get("RESPONSE_CODE");
        if (responseCode == null) {
            return 0;
        } else if (responseCode instanceof Integer) {
            return (Integer) responseCode;
        } else if (responseCode instanceof Long) {
            // The Long is narrowed to int, so values outside the int range wrap.
            return (int) (long) (Long) responseCode;
        } else {
            // Any other type throws an unchecked exception that reaches callers of
            // getResponseCode.
            throw new RuntimeException("Unexpected type for bundle response code: " + responseCode.getClass().getName());
        }
    }

    /**
     * Validates the purchase data against 3 lists, where the size of each list should be the same.
     * @param productIds List of product identifiers
     * @param signedDataList List of signed data to validate
     * @param signatureList List of signatures
     * @return {@code true} when the list sizes exist and match, otherwise {@code false}
     */
    public static boolean isPurchaseDataValid(@Nullable List<String> productIds, @Nullable List<String> signedDataList,
                                              @Nullable List<String> signatureList) {
        boolean isValid = false;
        if (productIds != null && signedDataList != null && signatureList != null) {
            final int size = productIds.size();
            // Three empty lists are valid, since their sizes match.
            isValid = size == signedDataList.size() && size == signatureList.size();
        }
        return isValid;
    }

    /**
     * Maps an activity result of a purchase to the matching listener callback.
     */
    public static void handleActivityResult(@NonNull InAppBillingListener listener, int resultCode, Intent data) {
        // A missing intent is an error even when the user cancelled.
        if (data == null) {
            listener.onPurchaseStoreError();
            return;
        }

        int responseCode = InAppBillings.getResponseCode(data);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Success needs RESULT_OK with code 0 or no code; purchase data and signature may still be
        // null.
        if (resultCode == Activity.RESULT_OK && responseCode == 0) {
            listener.onPurchaseComplete(purchaseData, dataSignature);
        } else if (resultCode == Activity.RESULT_OK) {
            // There was some type of issue with the request.
            listener.onPurchaseStoreError();
        } else if (resultCode == Activity.RESULT_CANCELED){
            // User canceled
            listener.onPurchaseCanceled();
        } else {
            // Some other RESULT code, assume error.
            listener.onPurchaseStoreError();
        }
    }
}
