/*
 * JPA entity for an account. It serves both as the login identity, through email and the encoded
 * senha, and as the profile shown to others. Equality and toString rely on id alone.
 */
package br.com.qualaria.crescer.Anicrescer.security.domain;

import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

@Entity
@FieldDefaults(level = PRIVATE)
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode(of = "id")
@ToString(of = "id")
public class Usuario {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    Long id;

    String nome;

    String email;

    /**
     * Stored encoded by the PasswordEncoder, never in plain text.
     */
    String senha;

    String apelido;

    String imagemPerfil;

    LocalDate dataNascimento;

    String animeFavorito;

    /**
     * Starts at 0 on registration. The tests show it rising and falling as others like and unlike
     * this user's posts and comments.
     */
    Integer numeroCurtidas;

    /**
     * Set to true on registration.
     */
    Boolean ativo;

}
