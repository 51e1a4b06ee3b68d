/*
 * Produces signed JSON request bodies for advert calls through one process-wide instance.
 * buildRequestBody gathers the fields in a TreeMap so the signing text comes out in key order. It
 * hashes that text with MD5 and puts the hash as sign beside the same fields in the JSON body.
 */
package com.ixvevel.chuji.advert;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON body of an advert request: the slot, the number of adverts, the app and a
 * timestamp, signed with the MD5 of the sorted key=value pairs.
 */
public class AdvertRequestSigner {

    private static AdvertRequestSigner instance;

    private final Application application;

    private AdvertRequestSigner(Application application) {
        this.application = application;
    }

    /**
     * Lazily creates the single instance; once it exists, the Application passed on later calls is
     * ignored and the first one is kept.
     */
    public static synchronized AdvertRequestSigner getInstance(Application application) {
        if (instance == null) {
            instance = new AdvertRequestSigner(application);
        }
        return instance;
    }

    /**
     * Keys sort as count, package, slot_id, timestamp, so slot 7 and count 3 sign text of the form
     * count=3&package=<package>&slot_id=7&timestamp=<seconds>; the timestamp is whole seconds
     * since the epoch.
     */
    public RequestBody buildRequestBody(String slotId, String count) {
        Map<String, Object> params = new TreeMap<>();
        params.put("slot_id", slotId);
        params.put("count", count);
        params.put("package", application.getPackageName());
        params.put("timestamp", System.currentTimeMillis() / 1000);
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (plain.length() > 0) {
                plain.append('&');
            }
            plain.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The JSON is copied from the map before sign is added, so sign never takes part in its
        // own hash.
        JSONObject body = new JSONObject(params);
        body.put("sign", md5(plain.toString()));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, and %032x pads the result back to 32 lowercase
            // hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
