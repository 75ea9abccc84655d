package common.api

import common.model.plenticoins.response.AddPlenticoinCardsResponse
import kotlinx.serialization.KSerializer

/**
 * Reads the answer to posted card codes: `{success:[code], error:[{code,error}], alreadyUsed:[code]}`.
 */
object AddPlenticoinsCardsResponseSerializer :
    KSerializer<AddPlenticoinCardsResponse> by AddPlenticoinCardsResponse.serializer()
