/*
 * Checks account form input and wraps account operations in RxJava types. The validate methods are
 * pure checks that return reason enums, and combineResults collects any failing reasons into one
 * InvalidReasonsException. Availability checks, signup, login and profile updates pass this
 * instance to emitter or action objects, which reach back through the companion's static helpers
 * for the repository, trimming and checks.
 */
package app.account

import com.ralvenix.puremind.android.dal.Gender
import com.ralvenix.puremind.android.dal.ProfileInfo
import com.ralvenix.puremind.android.dal.Repository
import com.ralvenix.puremind.android.dal.auth.LoginData
import com.ralvenix.puremind.android.dal.auth.SignupData
import app.ui.common.Maybe
import app.ui.common.toOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.regex.Pattern

internal class AccountValidator(@JvmField val repository: Repository) {
    companion object {
        /**
         * No case-insensitive flag is set, so capital letters fail the match, and the address must
         * end in a dot followed by two to five letters.
         */
        private val EMAIL_PATTERN = Pattern.compile(
            "^[a-z0-9]+(?:[-_.+][a-z0-9]+)*@[a-z0-9_.-]+(?:\\.?[a-z0-9]+)?\\.[a-z]{2,5}$"
        )

        // Static forms for the Java helper classes (emitters and profile actions) of this class.
        @JvmStatic fun getRepository(validator: AccountValidator): Repository = validator.repository
        @JvmStatic fun repositoryOf(validator: AccountValidator): Repository = validator.repository
        @JvmStatic fun normalizeEmail(validator: AccountValidator, email: String): String = validator.trimString(email)
        @JvmStatic fun normalizeName(validator: AccountValidator, name: String): String = validator.trimValue(name)
        @JvmStatic fun checkEmail(validator: AccountValidator, email: String): ValidationReason = validator.validateEmail(email)
        @JvmStatic fun checkName(validator: AccountValidator, name: String): ValidationStatus = validator.validateName(name)
        @JvmStatic fun checkPassword(validator: AccountValidator, password: String): InputValidationReason = validator.validatePassword(password)
        @JvmStatic fun invalidReasonsFor(validator: AccountValidator, vararg reasons: ValidationReason): InvalidReasonsException =
            validator.combineResults(*reasons)
    }

    /**
     * The pattern is tested first. An empty string cannot match it and falls through to EMPTY, and
     * any other miss gives INVALID_FORMAT. Nothing is trimmed here, so surrounding spaces fail the
     * match.
     */
    fun validateEmail(email: String): ValidationReason {
        return if (EMAIL_PATTERN.matcher(email).matches()) {
            ValidationResult.OK
        } else if (email.isEmpty()) {
            ValidationResult.EMPTY
        } else {
            ValidationResult.INVALID_FORMAT
        }
    }

    fun validateName(name: String): ValidationStatus {
        return if (name.length >= 1) {
            ValidationStatus.OK
        } else {
            ValidationStatus.EMPTY
        }
    }

    /**
     * Six characters is the minimum: length 6 gives OK, length 3 gives TOO_SHORT and length 0
     * gives EMPTY.
     */
    fun validatePassword(password: String): InputValidationReason {
        return if (password.length >= 6) {
            InputValidationReason.OK
        } else if (password.isEmpty()) {
            InputValidationReason.EMPTY
        } else {
            InputValidationReason.TOO_SHORT
        }
    }

    fun trimString(string: String): String {
        return string.trim()
    }

    fun checkEmailAvailable(email: String): Single<String> {
        return Single.create(EmailValidationEmitter(this, email))
    }

    fun setName(name: String): Completable {
        return Completable.fromAction(ChangeProfileNameAction(this, name))
    }

    fun setBirthDate(timestamp: Long): Completable {
        return Completable.fromAction(BirthdayUpdate(this, timestamp))
    }

    fun setGender(@Gender gender: Int): Completable {
        return Completable.fromAction(GenderUpdate(this, gender))
    }

    fun trimValue(value: String): String {
        return value.trim()
    }

    fun checkNameAvailable(name: String): Single<String> {
        return Single.create(NameValidationEmitter(this, name))
    }

    fun signup(singupData: SignupData): Single<SignupData> {
        return Single.create(SignupDataEmitter(this, singupData))
    }

    fun login(loginData: LoginData): Single<LoginData> {
        return Single.create(LoginDataEmitter(this, loginData))
    }

    /**
     * Observable.just captures the profile read at call time, so every subscriber gets that
     * snapshot, not a fresh read.
     */
    fun getProfileInfo(): Observable<Maybe<ProfileInfo>> {
        return Observable.just(repository.account().profileInfo().toOptional())
    }

    /**
     * Drops the OK value of each of the three reason types and keeps the rest in order, so OK,
     * EMPTY, TOO_SHORT leaves EMPTY and TOO_SHORT. The exception is returned rather than thrown,
     * even when the list is empty.
     */
    fun combineResults(vararg reasons: ValidationReason): InvalidReasonsException {
        val reasonList = reasons.filter {
            it != ValidationResult.OK &&
                    it != ValidationStatus.OK &&
                    it != InputValidationReason.OK
        }

        return InvalidReasonsException(reasonList)
    }
}
