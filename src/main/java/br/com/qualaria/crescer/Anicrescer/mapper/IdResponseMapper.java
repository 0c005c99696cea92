/*
 * Wraps a bare id in an IdResponse through its builder.
 */
package br.com.qualaria.crescer.Anicrescer.mapper;

import br.com.qualaria.crescer.Anicrescer.controller.response.IdResponse;

public class IdResponseMapper {

    public static IdResponse toResponse(Long id) {
        return IdResponse.builder().id(id).build();
    }
}
