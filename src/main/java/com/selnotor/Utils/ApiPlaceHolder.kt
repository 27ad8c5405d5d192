/*
 * Declares the app's server endpoints as a Retrofit interface for ApiClient.buildService to
 * implement. Every method is a POST that sends a Gson JsonObject as the JSON body and returns
 * Call<ResponseBody>, so the caller builds the request fields and parses the raw reply itself.
 * Paths are relative and resolved against the base URL chosen in ApiClient, which ends in
 * appapi/api/.
 */
package com.selnotor.Utils

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because bodies are untyped JsonObject, the compiler checks no field names; a wrong or missing
 * key only shows up in the server's reply.
 */
interface ApiPlaceHolder {
    /**
     * No path starts with a slash; a leading slash would make Retrofit resolve it from the host
     * root and drop the appapi/api/ prefix.
     */
    @POST("user-login")
    fun Login(@Body request: JsonObject): Call<ResponseBody>

    /**
     * Register through Register3 post to four separate paths and share only their types, so
     * picking one picks the server route.
     */
    @POST("user-register")
    fun Register(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-create-acc")
    fun Register1(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-new-reg")
    fun Register2(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-reg-acc")
    fun Register3(@Body request: JsonObject): Call<ResponseBody>

    @POST("addpoint-suggestpoints")
    fun suggestPoints(@Body request: JsonObject): Call<ResponseBody>

    /**
     * The four contactList methods likewise differ only in the path they hit.
     */
    @POST("contact-get-list")
    fun contactList(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-get-contactdata")
    fun contactList2(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-get-appcontact")
    fun contactList3(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-contact-getdata")
    fun contactList1(@Body request: JsonObject): Call<ResponseBody>

    /**
     * Each returned Call runs once, through execute() off the main thread or enqueue() with a
     * callback; clone() it to send the same request again.
     */
    @POST("market-getgames")
    fun GameList(@Body request: JsonObject): Call<ResponseBody>

    @POST("market-getwins")
    fun marketGetWins(@Body request: JsonObject): Call<ResponseBody>

    @POST("market-getbids")
    fun marketGetBids(@Body request: JsonObject): Call<ResponseBody>

    @POST("market-getbanners")
    fun marketBanners(@Body request: JsonObject): Call<ResponseBody>


    /**
     * The path is sent verbatim and must match the server's route character for character.
     */
    @POST("market-submitbid-mutiple")
    fun marketSubmitBidMultiple(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-getorderid")
    fun getUserOrderID(@Body request: JsonObject): Call<ResponseBody>


    @POST("user-getorderid-status")
    fun getUserOrderIDStatus(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-resendotp")
    fun ResendOTP(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-otpverify")
    fun VerifyOTP(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-resetpass")
    fun ResetPass(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-changepass")
    fun ChangePass(@Body request: JsonObject): Call<ResponseBody>

    /**
     * Starline and gali-desawar methods come in matching sets for games, detail, bids, wins and
     * multiple-bid submission, differing only in the path prefix.
     */
    @POST("starline-getgames")
    fun StarlineList(@Body request: JsonObject): Call<ResponseBody>

    @POST("gali-desawar-getgames")
    fun GalidesawarList(@Body request: JsonObject): Call<ResponseBody>

    @POST("starline-detail")
    fun getStarlineDetail(@Body request: JsonObject): Call<ResponseBody>

    @POST("gali-desawar-detail")
    fun getGalidesawarDetail(@Body request: JsonObject): Call<ResponseBody>

    @POST("starline-getbids")
    fun getStarlineBidList(@Body request: JsonObject): Call<ResponseBody>

    @POST("gali-desawar-getbids")
    fun getGalidesawarBidsList(@Body request: JsonObject): Call<ResponseBody>

    @POST("starline-getwins")
    fun getStarlineWinList(@Body request: JsonObject): Call<ResponseBody>

    @POST("gali-desawar-getwins")
    fun getGalidesawarWinList(@Body request: JsonObject): Call<ResponseBody>

    @POST("gali-desawar-submitbid-multiple")
    fun submitGalidesawarMultipleBid(@Body request: JsonObject): Call<ResponseBody>

    @POST("starline-submitbid-multiple")
    fun submitStarlineMultipleBid(@Body request: JsonObject): Call<ResponseBody>

    /**
     * A ResponseBody holds the connection open until it is read fully or closed, so callers must
     * do one or the other.
     */
    @POST("user-wallet-getdata")
    fun walletHistory(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-wallet-get-withdrawal-list")
    fun getWalletList(@Body request: JsonObject): Call<ResponseBody>

    @POST("payment-getofflinemessage")
    fun paymentofflinemsg(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-get-notice")
    fun getNotice(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-wallet-addpoint")
    fun addPoint(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-wallet-withdraw")
    fun walletwithdraw(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-payment-get-list-new")
    fun paymentdetails(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-payment-update-new")
    fun userpaymentupdate(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-bankacc-update")
    fun getBankDetailsUpdate(@Body request: JsonObject): Call<ResponseBody>

    @POST("profile-update")
    fun updateProfile(@Body request: JsonObject): Call<ResponseBody>

    @POST("profile-get-list")
    fun profileGetList(@Body request: JsonObject): Call<ResponseBody>

    @POST("get-appkey")
    fun getAppKey(@Body request: JsonObject): Call<ResponseBody>

    @POST("set-fcm-token")
    fun setFCMToken(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-checkaccount")
    fun checkUserAccount(@Body request: JsonObject): Call<ResponseBody>

    @POST("user-deleteacc")
    fun deleteUserAccount(@Body request: JsonObject): Call<ResponseBody>

}
