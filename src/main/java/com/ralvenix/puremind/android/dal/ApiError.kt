package com.ralvenix.puremind.android.dal

import app.fit.RemoteLog
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Специалный класс, чтобы опредлить какая ошибка произошла во время работы с сервером
 */
enum class ApiError(val key:String?) {
    UNKNOWN_ERROR(null),
    ALREADY_REGISTERED("already registered"),
    CANNOT_FIND_EMAIL("Email"),
    INCORRECT_PASSWORD("Authentication"),
    NOT_REGISTERED_EMAIL("email not registered"),
    REGISTERED_WITH_FACEBOOK("user registered on FB only");

    companion object {
        /**
         * Returns null when the error's response carries no error body; otherwise builds a new body
         * with the same content type and length and the buffered content.
         */
        private fun copyErrorBody(error:HttpException):ResponseBody? {
            val errorBody = error.response()?.errorBody()

            return if (errorBody != null) {
                val buffer = errorBody.source()
                buffer.request(Long.MAX_VALUE)
                val newErrorBody = buffer.buffer().clone()

                with(errorBody) {
                    ResponseBody.create(contentType(), contentLength(), newErrorBody)
                }
            } else {
                null
            }
        }

        private fun errorResponse(error:HttpException): ErrorResponse? {
            // Получаем поток с телом ошибки
            val errorBodyStream = copyErrorBody(error)?.charStream()

            // Разбираем ошибку через GSON
            val gson = Gson()
            val response: ErrorResponse? = gson.fromJson(errorBodyStream, ErrorResponse::class.java)

            errorBodyStream?.close()

            return response
        }

        private fun tryFindError(error: HttpException): ApiError {
            return try {
                val errorResponse = errorResponse(error)
                val errors = errorResponse?.errors?.keys?.map { it.lowercase() }
                // Keys are compared in lower case. The first constant in declaration order whose
                // key appears among the response's error keys wins.
                ApiError.values().find {
                    // UNKNOWN_ERROR's null key never equals a lowered string key, so it is reached
                    // only through the fallback.
                    errors?.contains(it.key?.lowercase()) ?: false
                } ?: UNKNOWN_ERROR
            } catch (e: Exception) {
                RemoteLog.releaseInstance.logWithThrowable("ApiError", "", e)

                UNKNOWN_ERROR
            }
        }

        fun fromThrowable(t: Throwable): ApiError {
            // Only HTTP errors carry a body worth inspecting. Anything else is UNKNOWN_ERROR.
            return if (t is HttpException)
                tryFindError(t)
            else
                UNKNOWN_ERROR
        }
    }
}
