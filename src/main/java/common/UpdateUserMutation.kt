/*
 * Describes the "UpdateUser" mutation. It sends a UserUpdateInput as userInput and reads the saved
 * user back through UpdateUserMutation_ResponseAdapter. The user selection and the nested data
 * classes have the same shape as RegisterMutation's, but they are separate types.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.UpdateUserMutation_ResponseAdapter
import common.selections.UpdateUserMutationSelections
import common.type.UserUpdateInput
import common.type.adapter.UserUpdateInput_InputAdapter

/**
 * Changes the signed-in user's profile; the server answers with the saved user.
 */
data class UpdateUserMutation(
    val input: UserUpdateInput,
) : Mutation<UpdateUserMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The key must equal $userInput in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userInput")
        // The input adapter writes UserUpdateInput as one nested object under userInput.
        UserUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the selection set at the Mutation type under "data".
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(UpdateUserMutationSelections.__root)
        .build()

    /**
     * updateUser may be null in the answer; the user inside it may not.
     */
    data class Data(val updateUser: UpdateUser?) : Mutation.Data

    data class UpdateUser(val user: User)

    /**
     * Properties follow the user { ... } selection one to one; only id, emailAddress and the two
     * flags are non-null.
     */
    data class User(
        val id: Long,
        val emailAddress: String,
        val contact: Contact?,
        val locale: String?,
        val termsOfUseAccepted: Boolean,
        val userRoles: List<UserRole>?,
        val marketingOptIn: Boolean,
        val timezone: String?,
        val customer: Customer?,
    )

    data class Contact(
        val firstName: String?,
        val lastName: String?,
        val address: Address?,
        val mobileNumber: String?,
        val phoneNumber: String?,
        val company: String?,
        val url: String?,
    )

    data class Address(
        val country: String?,
        val city: String?,
        val postCode: String?,
        val state: String?,
        val street: String?,
        val streetNumber: String?,
    )

    data class UserRole(val name: String)

    data class Customer(val id: Int)

    companion object {
        const val OPERATION_NAME: String = "UpdateUser"

        /**
         * ${'$'} gives a literal dollar sign in the Kotlin string.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation UpdateUser(${'$'}userInput: UserUpdateInput!) { updateUser(user: ${'$'}userInput) { user { " +
                "id emailAddress contact { firstName lastName address { country city postCode state street " +
                "streetNumber } mobileNumber phoneNumber company url } locale termsOfUseAccepted " +
                "userRoles { name } marketingOptIn timezone customer { id } } } }"

        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}
