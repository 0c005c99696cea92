/*
 * Wraps a single id in an object, built through the Lombok builder, setters or constructors.
 */
package br.com.qualaria.crescer.Anicrescer.controller.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class IdResponse {

    private Long id;

}
