package com.ralvenix.puremind.android.dal

import b.f.c.b.z
import b.f.c.p
import com.ralvenix.puremind.android.util.log.ErrorReporter
import e.S
import h.r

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
         * Returns null when the error carries no body at error.a.c; otherwise builds a new S from
         * the same k() and j() values and the buffered content.
         */
        private fun copyErrorBody(error:r):S? {
            val errorBody = error.a.c

            return if (errorBody != null) {
                val buffer = errorBody.l()
                buffer.e(Long.MAX_VALUE)
                val newErrorBody = buffer.a().clone()

                with(errorBody) {
                    S.a(k(), j(), newErrorBody)
                }
            } else {
                null
            }
        }

        private fun errorResponse(error:r): ErrorResponse? {
            // Получаем поток с телом ошибки
            val errorBodyStream = copyErrorBody(error)?.b()

            // Разбираем ошибку через GSON
            val gson = p()
            val jsonReader = gson.a(errorBodyStream)
            val errorResponse: Any? = gson.a(jsonReader, ErrorResponse::class.java)
            p.a(errorResponse, jsonReader)

            val response = z.a(ErrorResponse::class.java).cast(errorResponse)

            errorBodyStream?.close()

            return response
        }

        private fun tryFindError(error: r): ApiError {
            return try {
                val errorResponse = errorResponse(error)
                val errors = errorResponse?.errors?.keys?.map { it.toLowerCase() }
                // Keys are compared in lower case. The first constant in declaration order whose
                // key appears among the response's error keys wins.
                ApiError.values().find {
                    // UNKNOWN_ERROR's null key never equals a lowered string key, so it is reached
                    // only through the fallback.
                    errors?.contains(it.key?.toLowerCase()) ?: false
                } ?: UNKNOWN_ERROR
            } catch (e: Exception) {
                ErrorReporter.report(e)

                UNKNOWN_ERROR
            }
        }

        fun fromThrowable(t: Throwable): ApiError {
            // Only throwables of type r carry a body worth inspecting. Anything else is
            // UNKNOWN_ERROR.
            return if (t is r)
                tryFindError(t)
            else
                UNKNOWN_ERROR
        }
    }
}
